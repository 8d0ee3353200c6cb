/*
 * Seek map built from parallel arrays of byte positions and microsecond timestamps. Lookups
 * binary-search timesUs and read the matching positions entry. An average bitrate is computed
 * once, from the bytes between the first offset and the last sync position over the duration.
 */
package unnamed;

public final class TableSeeker implements SeekIndex
{
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;
    public final long endPositionUs;
    public final int averageBitrate;

    public TableSeeker(long[] positions, long[] timesUs, long durationUs, long firstOffset, long lastSyncPosition) {
        this.positions = positions;
        this.timesUs = timesUs;
        this.durationUs = durationUs;
        // Despite its name, this field holds the byte position lastSyncPosition, which
        // getDataEndPosition returns.
        this.endPositionUs = lastSyncPosition;
        long bitrate = MathUtils.computeBitrate(lastSyncPosition - firstOffset, durationUs);
        // The long bitrate is truncated to int.
        averageBitrate = (int) bitrate;
    }

    @Override
    public final long positionForTime(long timeUs) {
        int index = TimeUtil.binarySearchFloor(timesUs, timeUs, true);
        return positions[index];
    }

    @Override
    public final SeekTargets getSeekPoints(long timeUs) {
        long[] allPositions = positions;
        int index = TimeUtil.binarySearchFloor(this.timesUs, timeUs, true);
        SeekTarget timePoint = new SeekTarget(allPositions[index], this.timesUs[index]);
        // The next point is added only when the found entry lies strictly before the request and
        // is not last. Example: times {0, 1000000, 2000000}, request 1500000, index 1 gives points
        // 1 and 2; an exact match returns one point twice.
        if (this.timesUs[index] < timeUs && index != allPositions.length - 1) {
            int nextIndex = index + 1;
            return new SeekTargets(timePoint, new SeekTarget(allPositions[nextIndex], this.timesUs[nextIndex]));
        }
        return new SeekTargets(timePoint, timePoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDataEndPosition() {
        return this.endPositionUs;
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }
}

/*
 * Wraps a Period and shifts its timeline by offsetUs. Positions passed in have the offset
 * subtracted before they reach source, and positions coming back have it added. prepare must run
 * first, because it stores the outer callback and registers this object as the source's callback,
 * so source events are relayed with this wrapper as the period. Streams are exchanged as
 * OffsetSampleSource wrappers outside and as raw child streams inside. The sentinel results,
 * Long.MIN_VALUE and the value one above it, pass through unshifted.
 */
package unnamed;

public final class OffsetSequenceLoader implements Period, PeriodCallback {
    public PeriodCallback callback;
    public final Period source;
    public final long offsetUs;

    public OffsetSequenceLoader(Period source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void onPrepared(Period period) {
        PeriodCallback periodCallback = this.callback;
        // getClass acts as a null check, so a callback that arrives before prepare fails with a
        // NullPointerException.
        periodCallback.getClass();
        periodCallback.onPrepared(this);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.source.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final void prepare(PeriodCallback periodCallback, long positionUs) {
        this.callback = periodCallback;
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams,
            boolean[] streamResetFlags, long positionUs) {
        // Every non-null entry of streams must be an OffsetSampleSource, or the cast throws. The
        // first loop unwraps each one into childStreams for the source to replace or clear.
        long offset = this.offsetUs;
        SampleSource[] childStreams = new SampleSource[streams.length];
        int i = 0;
        int j = 0;
        while (true) {
            int length = streams.length;
            if (j >= length) {
                break;
            }
            OffsetSampleSource offsetStream = (OffsetSampleSource) streams[j];
            childStreams[j] = offsetStream != null ? offsetStream.source : null;
            j++;
        }
        long selectedPositionUs = this.source.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags,
                positionUs - offset);
        while (true) {
            int length2 = streams.length;
            if (i < length2) {
                SampleSource childStream = childStreams[i];
                if (childStream == null) {
                    streams[i] = null;
                } else {
                    SampleSource existing = streams[i];
                    // A wrapper is rebuilt only when the source returned a different child stream,
                    // so unchanged streams keep their existing wrapper object.
                    if (existing == null || ((OffsetSampleSource) existing).source != childStream) {
                        streams[i] = new OffsetSampleSource(childStream, offset);
                    }
                }
                i++;
            } else {
                // With offsetUs 1000000, a request at 5000000 reaches source as 4000000, and if
                // source picks 3900000 the caller sees 4900000.
                return selectedPositionUs + offset;
            }
        }
    }

    @Override
    public final long getAdjustedSeekPosition(long positionUs, SeekParams seekParams) {
        Period period = this.source;
        long offset = this.offsetUs;
        return period.getAdjustedSeekPosition(positionUs - offset, seekParams) + offset;
    }

    @Override
    public final long seekTo(long positionUs) {
        Period period = this.source;
        long offset = this.offsetUs;
        return period.seekTo(positionUs - offset) + offset;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceLoader loader) {
        Period period = (Period) loader;
        PeriodCallback periodCallback = this.callback;
        periodCallback.getClass();
        periodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final boolean continueLoading(Measurement1 measurement) {
        long timestamp = measurement.timestamp;
        long offset = this.offsetUs;
        ParamsBuilder builder = new ParamsBuilder(0);
        builder.ratio = measurement.ratio;
        builder.timeoutMillis = measurement.timeoutMillis;
        // Only the timestamp is shifted; ratio and timeoutMillis are copied unchanged into a new
        // Measurement1.
        builder.timestamp = timestamp - offset;
        return this.source.continueLoading(new Measurement1(builder));
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final long zzb() {
        long bufferedUs = this.source.zzb();
        // Long.MIN_VALUE is a sentinel, and adding the offset to it would give a meaningless time,
        // so it is returned as is.
        if (bufferedUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedUs + this.offsetUs;
    }

    @Override
    public final long zzc() {
        long nextLoadUs = this.source.zzc();
        if (nextLoadUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadUs + this.offsetUs;
    }

    @Override
    public final boolean zze() {
        return this.source.zze();
    }

    @Override
    public final void zzm() {
        this.source.zzm();
    }

    @Override
    public final TrackGroups zzn() {
        return this.source.zzn();
    }

    @Override
    public final void zzr() {
        String tag = TimeUtil.TAG;
        this.source.zzr();
    }

    @Override
    public final long zzs() {
        long discontinuityUs = this.source.zzs();
        // This sentinel, one above Long.MIN_VALUE, is likewise kept unshifted; every other value
        // is moved back onto the outer timeline.
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return discontinuityUs + this.offsetUs;
    }
}

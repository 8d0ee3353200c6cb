/*
 * Holds a reader's byte buffer, a timestamp converter and first, last and duration timestamps, all
 * starting at the same sentinel that the peek helper returns on failure. Static helpers read a
 * big-endian 32-bit value and peek a 9-byte timestamp field without moving the packet's position.
 */
package unnamed;

public final class DataReader {
    public final AtomReader buffer;
    public final TimestampConverter scratch;
    public boolean pendingFlush;
    public long firstTimestampUs = -9223372036854775807L;
    public boolean outputWritten;
    public long lastTimestampUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public boolean seenDiscontinuity;

    public DataReader(int i) {
        // Both cases build identical state, so i does not change the result.
        switch (i) {
            case 1:
                this.scratch = new TimestampConverter();
                this.firstTimestampUs = -9223372036854775807L;
                this.lastTimestampUs = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.buffer = new AtomReader();
                return;
            default:
                this.scratch = new TimestampConverter();
                this.firstTimestampUs = -9223372036854775807L;
                this.lastTimestampUs = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.buffer = new AtomReader();
                return;
        }
    }

    public static final int readUnsignedIntBE(byte[] data, int offset) {
        // Builds the value big-endian in an int. Bytes 00 00 01 02 give 258, and a first byte of
        // 0x80 or more gives a negative result, e.g. FF 00 00 00 gives -16777216.
        return (data[offset + 3] & 0xFF) |
                ((data[offset] & 0xFF) << 24) |
                ((data[offset + 1] & 0xFF) << 16) |
                ((data[offset + 2] & 0xFF) << 8);
    }

    public static long readPcrTimestamp(AtomReader packet) {
        long timestamp;
        int positionOutOfSync = packet.position;
        if (packet.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] pcrBytes = new byte[9];
        packet.readBytes(pcrBytes, 0, 9);
        // Restoring the saved position turns the read into a peek, so the caller's position is
        // unchanged.
        packet.setPosition(positionOutOfSync);
        // Fixed bit checks on bytes 0, 2, 4, 5 and 8. If any check fails, the sentinel is
        // returned.
        if ((pcrBytes[0] & 196) != 68 || (pcrBytes[2] & 4) != 4 || (pcrBytes[4] & 4) != 4 || (pcrBytes[5] & 1) != 1 || (pcrBytes[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        long pcrBaseLsb = ((pcrBytes[0] & 56L) >> 3) << 30;
        long pcrBaseMsb = (((pcrBytes[1] & 255L) << 20) | ((pcrBytes[0] & 3L) << 28)) | (((pcrBytes[2] & 248L) >> 3) << 15);
        long pcrBase = pcrBaseLsb | pcrBaseMsb | ((pcrBytes[2] & 3L) << 13) | ((pcrBytes[3] & 255L) << 5);
        long pcrExtension = ((pcrBytes[4] & 248L) >> 3);
        timestamp = pcrBase | pcrExtension;
        return timestamp;
    }


    public void appendPayload(MediaRequest client) {
        byte[] payload = TimeUtil.EMPTY_BYTES;
        int position = payload.length;
        // The buffer is reset to an empty array and the output is marked as written before the
        // client's peek position is reset.
        this.buffer.reset(payload, 0);
        this.outputWritten = true;
        client.resetPeekPosition();
    }
}

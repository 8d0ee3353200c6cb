/*
 * Tracks scan state over a byte stream and hands finished samples to a SampleSink. While
 * awaitingStartCode is set, consumeNalBytes reads one byte at an offset derived from scanOffset to
 * set startCodeFlag. emitSampleIfReady then commits a sample whose size is measured from the
 * previously recorded position.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class NalUnitTracker {
    public long frameTimeUs;
    public final SampleSink sink;
    public boolean awaitingStartCode;
    public int lastNalType;
    public int scanOffset;
    public boolean seenIdrFrame;
    public long lastPositionUs;
    public boolean startCodeFlag;

    public NalUnitTracker(SampleSink sink) {

        this.sink = sink;
    }

    public final void consumeNalBytes(final byte[] array, final int n, final int n2) {

        if (this.awaitingStartCode) {
            int n1 = n + 1 - this.scanOffset;
            if (n1 < n2) {
                // The flag is true only when the byte's top two bits (mask 192, shifted right by
                // 6) are both zero; for example, 0x3F gives true and 0x40 gives false.
                this.startCodeFlag = (((array[n1] & 192) >> 6) == 0);
                this.awaitingStartCode = false;
            } else {
                // When the target index is not inside this range, scanOffset grows by the chunk
                // length n2 - n.
                this.scanOffset += n2 - n;
            }
        }
    }

    public final void emitSampleIfReady(final int n, final long lastPositionUs, final boolean b) {
        // frameTimeUs must already differ from this sentinel before any sample can be emitted.
        Preconditions.checkState(this.frameTimeUs != -9223372036854775807L);
        if (this.lastNalType == 182 && b && this.seenIdrFrame) {
            SampleSink output = this.sink;
            // The sample size is the distance from the previously stored position to the new one;
            // the flags value is 1 when startCodeFlag is set.
            output.commitSample(this.frameTimeUs, startCodeFlag ? 1 : 0, (int) (lastPositionUs - this.lastPositionUs), n, null);
        }

        if (this.lastNalType != 179) {
            this.lastPositionUs = lastPositionUs;
        }
    }
}

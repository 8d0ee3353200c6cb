/*
 * Holds the values of an ID3v2 MLLT (MPEG location lookup table) frame: the spacing between
 * reference points in MPEG frames, in bytes and in milliseconds, plus two per-reference deviation
 * arrays. equals and hashCode compare all five values, with the arrays compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLookupTableFrame extends MetadataItem {
    public final int bytesBetweenReference;

    /**
     * The arrays are kept as passed, so equality and hash follow their contents at the time of
     * each call.
     */
    public final int[] bytesDeviations;
    public final int millisecondsBetweenReference;
    public final int[] millisecondsDeviations;
    public final int mpegFramesBetweenReference;

    public MpegLookupTableFrame(int mpegFramesBetweenReference2, int bytesBetweenReference2, int millisecondsBetweenReference2, int[] bytesDeviations2, int[] millisecondsDeviations2) {
        super("MLLT");
        this.mpegFramesBetweenReference = mpegFramesBetweenReference2;
        this.bytesBetweenReference = bytesBetweenReference2;
        this.millisecondsBetweenReference = millisecondsBetweenReference2;
        this.bytesDeviations = bytesDeviations2;
        this.millisecondsDeviations = millisecondsDeviations2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals this one.
        if (obj != null && MpegLookupTableFrame.class == obj.getClass()) {
            MpegLookupTableFrame other = (MpegLookupTableFrame) obj;
            if (!(this.mpegFramesBetweenReference == other.mpegFramesBetweenReference && this.bytesBetweenReference == other.bytesBetweenReference && this.millisecondsBetweenReference == other.millisecondsBetweenReference && Arrays.equals(this.bytesDeviations, other.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, other.millisecondsDeviations))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 17 (17*31 = 527) and folds in each field with multiplier 31; arrays hash by
        // content, and an empty array gives 1. With all ints 0 and both arrays empty: 527*31 =
        // 16337, *31 = 506447, *31 = 15699857, +1 then *31 = 486695598, +1 = 486695599.
        return Arrays.hashCode(this.millisecondsDeviations) + ((Arrays.hashCode(this.bytesDeviations) + ((((((this.mpegFramesBetweenReference + 527) * 31) + this.bytesBetweenReference) * 31) + this.millisecondsBetweenReference) * 31)) * 31);
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Simple data holder for a start and end long value.
 */
public final class LongPair implements SafeParcelable {

    public static final Parcelable.Creator<LongPair> CREATOR = new LongPairCreator(2);

    public final long start;
    public final long end;

    public LongPair(final long start, final long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Start is written as field 1 and end as field 2. finishObjectHeader closes the block that
        // begin opened.
        int begin = BoardShareCodec.beginObjectHeader(out, 20293);
        BoardShareCodec.writeHeader(out, 1, 8);
        out.writeLong(start);

        BoardShareCodec.writeHeader(out, 2, 8);
        out.writeLong(end);

        BoardShareCodec.finishObjectHeader(out, begin);
    }
}

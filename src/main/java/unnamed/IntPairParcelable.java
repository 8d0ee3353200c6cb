/*
 * Serialises two ints as a safe-parcel object written through BoardShareCodec. Each int is
 * preceded by a field header, and the object is opened and closed around both. Instances are read
 * back through the CREATOR built by CreatorFactory(6).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new CreatorFactory(6);
    public final int first;
    public final int second;

    public IntPairParcelable(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = BoardShareCodec.beginObjectHeader(parcel, 20293);
        // Each field header carries its id, 1 or 2, and a size of 4, the byte width of the int
        // written right after it.
        BoardShareCodec.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        BoardShareCodec.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        // headerStart from beginObjectHeader must be passed here to close the object.
        BoardShareCodec.finishObjectHeader(parcel, headerStart);
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new CreatorFactory(6);
    public final int first;
    public final int second;

    public IntPairParcelable(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelHelper.beginObject(parcel, 20293);
        // Field ids 1 and 2 each declare a 4-byte payload, which matches the single writeInt after
        // each one.
        ParcelHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        ParcelHelper.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        // headerStart from beginObject must be passed here to close the object.
        ParcelHelper.finishObject(parcel, headerStart);
    }
}

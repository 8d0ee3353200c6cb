package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BaseParcelable extends o1 {
    public static final Parcelable.Creator<BaseParcelable> CREATOR = new LongPairCreator(5);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginParcelField = BoardShareCodec.beginParcelField(parcel, 20293);
        BoardShareCodec.finishParcelField(parcel, beginParcelField);
    }
}

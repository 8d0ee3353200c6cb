package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends o1 {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new t75(14);
    public final String stringValue;

    public StringParcelable(String str) {
        this.stringValue = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = BoardShareCodec.beginParcelField(parcel, 20293);
        BoardShareCodec.writeStringField(parcel, 1, this.stringValue);
        BoardShareCodec.finishParcelField(parcel, headerPosition);
    }
}

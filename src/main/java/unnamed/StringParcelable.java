/*
 * Parcelable holding one string, created through CreatorFactory(14).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new CreatorFactory(14);
    public final String stringValue;

    public StringParcelable(String str) {
        this.stringValue = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeToParcel brackets its field between beginObjectHeader, called with 20293, and
        // finishObjectHeader, given the returned position. The string is written as field 1, and
        // any new field must go between the two calls.
        int headerPosition = BoardShareCodec.beginObjectHeader(parcel, 20293);
        BoardShareCodec.writeString(parcel, 1, this.stringValue);
        BoardShareCodec.finishObjectHeader(parcel, headerPosition);
    }
}

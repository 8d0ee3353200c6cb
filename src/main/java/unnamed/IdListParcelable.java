/*
 * Parcelable carrying an int code and a list, written in the SafeParcel layout, with CREATOR
 * handling the read side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public final class IdListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdListParcelable> CREATOR = new ParcelableCreator(7);
    public final int code;
    public List values;

    public IdListParcelable(int code, List values) {
        this.code = code;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be handed to finishObjectHeader after all fields
        // are written.
        int startPosition = BoardShareCodec.beginObjectHeader(parcel, 20293);

        // Field 1 declares a 4-byte payload, matching the single int written next.
        BoardShareCodec.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);

        BoardShareCodec.writeTypedList(parcel, 2, this.values);

        BoardShareCodec.finishObjectHeader(parcel, startPosition);
    }
}

/*
 * A Parcelable that pairs a boolean flag with a list of strings, written in a SafeParcelable
 * layout inside one object header. Its CREATOR is a ParcelCreator constructed with 13.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public final class ItemListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR;
    public final boolean enabled;
    public final List items;

    static {
        CREATOR = new ParcelCreator(13);
    }

    public ItemListParcelable(List items, boolean enabled) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = BoardShareCodec.beginObjectHeader(parcel, 20293);
        // Field 2 is declared with size 4 to match the single int written next, 1 for true and 0
        // for false.
        BoardShareCodec.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        BoardShareCodec.writeStringList(parcel, 3, this.items);
        BoardShareCodec.finishObjectHeader(parcel, headerPosition);
    }
}

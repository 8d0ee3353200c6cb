/*
 * Serializes as an empty safe-parcel object: writeToParcel opens an object header and closes it
 * straight away, with no fields in between.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BaseParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BaseParcelable> CREATOR = new LongPairCreator(5);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader so the header can be
        // completed.
        int beginParcelField = BoardShareCodec.beginObjectHeader(parcel, 20293);
        BoardShareCodec.finishObjectHeader(parcel, beginParcelField);
    }
}

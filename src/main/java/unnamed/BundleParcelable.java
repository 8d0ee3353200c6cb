/*
 * Wraps a Bundle of extras for safe-parcel serialization. Only that bundle is written, as field 2
 * inside an object header, so the metadata map and notification fields never reach the parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class BundleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableCreator(1);
    public Map metadata;
    public RemoteMessage.Notification holder;
    public final Bundle extras;

    /**
     * The bundle is stored as given and is the only field set here, so metadata and holder start
     * as null.
     */
    public BundleParcelable(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginParcelField = BoardShareCodec.beginObjectHeader(parcel, 20293);
        BoardShareCodec.writeBundle(parcel, 2, this.extras);
        BoardShareCodec.finishObjectHeader(parcel, beginParcelField);
    }
}

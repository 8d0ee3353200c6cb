package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends o1 {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableCreator(1);
    public AnimatorList metadata;
    public ParcelHolder holder;
    public final Bundle extras;

    public BundleParcelable(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginParcelField = BoardShareCodec.beginParcelField(parcel, 20293);
        BoardShareCodec.writeBundleField(parcel, 2, this.extras);
        BoardShareCodec.finishParcelField(parcel, beginParcelField);
    }
}

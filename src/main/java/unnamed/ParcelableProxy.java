/*
 * Binder proxy for ResultCallback5: onResult writes the AdErrorParcel into a request parcel and
 * sends it as transaction code 4 through the AdBinderStub base.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelableProxy extends AdBinderStub implements ResultCallback5 {
    public ParcelableProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override // unnamed.ResultCallback5
    public final void onResult(AdErrorParcel adErrorParcel) {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeParcelable(parcel, adErrorParcel);
        sendTransaction(parcel, 4);
    }
}

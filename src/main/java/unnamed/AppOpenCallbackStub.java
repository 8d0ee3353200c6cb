/*
 * Decodes binder transactions for the app-open callback interface and forwards each one to the
 * RtbStatsCollector held in callbacks.collector. Code 2 reports the ad opened. Code 3 reads a
 * string message and passes it on with 0. Code 4 reads an AdErrorParcel and routes it through
 * onResult to onAdFailed.
 */
package unnamed;

import android.os.Parcel;

public final class AppOpenCallbackStub extends StubBase implements ResultCallback5 {
    public final AdapterWrapper callbacks;

    public AppOpenCallbackStub(AdapterWrapper callbacks) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
        this.callbacks = callbacks;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Unknown codes return false and write nothing to the reply parcel.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    return false;
                }
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(parcel, AdErrorParcel.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                onResult(adErrorParcel);
            } else {
                String readString = parcel.readString();
                ParcelUtils.checkNoDataAvail(parcel);
                ((RtbStatsCollector) callbacks.collector).onMessage(0, readString);
            }
        } else {
            ((RtbStatsCollector) callbacks.collector).onAdOpened();
        }
        // Only handled codes reach here and get a no-exception reply.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        ((RtbStatsCollector) callbacks.collector).onAdFailed(adErrorParcel);
    }
}

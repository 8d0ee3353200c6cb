/*
 * Binder stub that decodes incoming transactions and forwards them to the `RtbStatsCollector` held
 * by the wrapper. Code 2 reports success, code 3 reports failure with a message string, and code 4
 * carries an `AdErrorParcel`. Any other code returns false with nothing written to the reply.
 */
package unnamed;

import android.os.Parcel;

public final class InterstitialCallbackStub extends StubBase implements InterstitialCallback {
    public final AdapterWrapper callbackHolder;

    public InterstitialCallbackStub(MediationAdapterOwner owner, AdapterWrapper holder) {
        // Registers this stub under the interstitial-callback descriptor passed to the base class.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
        this.callbackHolder = holder;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel parcel, final Parcel parcel2) {
        AdapterWrapper callbackHolder = this.callbackHolder;
        // Codes are mapped as 2 to success, 3 to failure and 4 to ad error; anything else is
        // rejected below.
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    return false;
                }
                final AdErrorParcel error = (AdErrorParcel) ParcelUtils.readTypedObject(parcel, AdErrorParcel.CREATOR);
                // Checks that the parcel holds no unread data after the error object.
                ParcelUtils.checkFullyRead(parcel);
                this.onAdLoaded(error);
            }
            else {
                // Failure is always reported with code 0 and the string read from the parcel.
                final String string = parcel.readString();
                ParcelUtils.checkFullyRead(parcel);
                ((RtbStatsCollector) callbackHolder.callback).onFailure(0, string);
            }
        }
        else {
            ((RtbStatsCollector) callbackHolder.callback).onSuccess();
        }
        // The no-exception header is written only for the three handled codes.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onAdLoaded(final AdErrorParcel adErrorParcel) {
        ((RtbStatsCollector)this.callbackHolder.callback).onAdError(adErrorParcel);
    }
}

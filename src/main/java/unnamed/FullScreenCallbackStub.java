/*
 * Binder stub that decodes full-screen ad callback calls by transaction code and forwards the
 * shown, dismissed and failed-to-show events to a FullScreenCallback. A null callback makes each
 * forwarding method do nothing.
 */
package unnamed;

import android.os.Parcel;

public final class FullScreenCallbackStub extends StubBase implements DeferredListener {
    public final FullScreenCallback callback;

    public FullScreenCallbackStub(FullScreenCallback callback) {
        // The descriptor must match the interface name the calling side uses for these
        // transactions.
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissed() {
        FullScreenCallback callback = this.callback;
        if (callback != null) {
            callback.notifyDismissed();
        }
    }

    @Override
    public final void onAdFailedToShow(AdErrorParcel adErrorParcel) {
        FullScreenCallback callback = this.callback;
        if (callback != null) {
            adErrorParcel.toAdError();
            callback.notifyFailedToShow();
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShown() {
        FullScreenCallback callback = this.callback;
        if (callback != null) {
            callback.notifyShown();
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                // Only code 1 carries a payload; the parcel must be fully read before the callback
                // runs.
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(parcel, AdErrorParcel.CREATOR);
                ParcelUtils.finishReading(parcel);
                onAdFailedToShow(adErrorParcel);
                break;
            case 2:
                onAdShown();
                break;
            case 3:
                onAdDismissed();
                break;
            case 4:
            // Codes 4 and 5 get only the acknowledgement, with no callback.
            case 5:
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}

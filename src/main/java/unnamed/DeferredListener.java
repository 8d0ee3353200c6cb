package unnamed;

import android.os.IInterface;

/** The ads full-screen content callback's binder interface (IFullScreenContentCallback) that FullScreenCallbackStub serves. */
public interface DeferredListener extends IInterface {
    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToShow(AdErrorParcel adErrorParcel);

    void onAdImpression();

    void onAdShown();
}

/*
 * Binder stub for the rewarded RTB callback interface. dispatchTransaction maps transaction codes
 * to RtbStatsCollector calls: 2 is a successful load, 3 a failure with only a message, 4 a failure
 * with an error parcel. Any other code returns false so the base class can handle it.
 */
package unnamed;

import android.os.Parcel;

public final class RewardedCallbackStub extends StubBase implements RewardedCallback {
    public final AdapterWrapper wrapper;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        AdapterWrapper useCase = this.wrapper;
        switch (code) {
            case 2:
                ((RtbStatsCollector) useCase.listener).onAdLoaded();
                reply.writeNoException();
                return true;
            case 3:
                String message = data.readString();
                // Reading of the parcel is finished before the collector is called.
                ParcelUtils.finish(data);
                ((RtbStatsCollector) useCase.listener).onLoadFailure(0, message);
                reply.writeNoException();
                return true;
            case 4:
                AdErrorParcel errorParcel = (AdErrorParcel) ParcelUtils.readTyped(data, AdErrorParcel.CREATOR);
                ParcelUtils.finish(data);
                // This goes through onFailure, which hands the parcel to the collector's
                // onLoadError.
                onFailure(errorParcel);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onFailure(AdErrorParcel errorParcel) {
        ((RtbStatsCollector) this.wrapper.listener).onLoadError(errorParcel);
    }

    public RewardedCallbackStub(RtbAdapter adapter, AdapterWrapper adapterWrapper) {
        // The interface descriptor string is passed to the base stub.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.wrapper = adapterWrapper;
    }
}

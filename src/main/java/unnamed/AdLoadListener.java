package unnamed;

/**
 * Keeps the loaded interstitial in its holder; a failed load leaves the holder empty.
 */
public final class AdLoadListener {
    public final InterstitialAdHolder holder;

    public AdLoadListener(InterstitialAdHolder holder) {
        this.holder = holder;
    }

    public void onAdLoaded(LoadedAd ad) {
        holder.ad = ad;
    }

    public void onAdFailedToLoad(int errorCode) {
        holder.ad = null;
    }
}

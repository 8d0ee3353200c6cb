/*
 * Declares the operations a remote ad object exposes. Lifecycle calls are load, show, pause,
 * resume and destroy. State queries cover readiness, loading, ad unit id, adapter class name and
 * video controller. Setters attach ad, app-event, full-screen, paid-event, metadata and other
 * listeners. Extending IInterface lets an implementation be passed across a Binder boundary.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AdRemoteService extends IInterface {
    pr5 getAdListener();

    NativeAdListener2 getAppEventListener();

    AdSizeInfo zzm();

    String getAdUnitId();

    String getAdapterClassName();

    Bundle zzj();

    long getLoadDelay();

    String zzr();

    VideoInfo zzs();

    boolean isReady();

    boolean isLoading();

    boolean zzc();

    void show();

    boolean loadAd(n28 adRequest);

    void setUserMuted(boolean muted);

    void setAppEventListener(i75 appEventListener);

    void setAdUnitId(String adUnitId);

    void destroy();

    /**
     * Unlike loadAd, this takes an AdLoadListener with the same n28 request and returns no
     * boolean.
     */
    void loadAdWithListener(n28 adRequest, AdLoadListener adLoadListener);

    void setPaidEventListener(PaidEventListener paidEventListener);

    void zze();

    AdVideoController getVideoController();

    void zzf();

    void setManualImpressions(boolean manualImpressions);

    void zzk();

    void pause();

    void zzl();

    void resume();
    void setAdListener(pr5 adListener);
    void setFullScreenListener(FullScreenListener fullScreenListener);

    void setMediaListener(MediaListener mediaListener);

    void setInAppPurchaseListener(qm5 inAppPurchaseListener);

    void zzo();

    void setNativeAdListener(NativeAdListener2 nativeListener);

    void setAdEventListener(AdContentView adContentView);

    void zzp();

    void setCorrelationListener(ConnectionCallback connectionInfoListener);
    AdContentView zza();

    void setVideoCallback(VideoCallback videoCallback);

    void setAdMetadataListener(bv5 adMetadataListener);

    /**
     * Takes the same AdSizeInfo type that zzm returns.
     */
    void setAdSize(AdSizeInfo adSizeInfo);

    void setDeferredListener(DeferredListener deferredListener);

    void setCurrentTime(long currentTime);
}

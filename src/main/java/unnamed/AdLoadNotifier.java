/*
 * Runnable that acts on a native ad controller according to the type code given at construction.
 * Type 0 stops the loader and then, while holding the state's lock, destroys its views, cancels
 * its pending tasks and clears every asset field. Any other type reads the state's template id and
 * hands the matching ad data to the listener or binder registered for that template, either as a
 * parcel sent through a binder transaction or as a direct callback. Remote failures are logged
 * rather than thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.Future;

public final class AdLoadNotifier implements Runnable {
    public final int type;
    public final NativeAdController holder;

    public AdLoadNotifier(NativeAdController holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Stop loading, then release every view, pending task and asset held by the state
                holder.loader.stop();
                NativeAdState adState = holder.state;
                // Holding the state's monitor means code synchronizing on the same object sees the
                // state either before or after the whole teardown, never half cleared.
                synchronized (adState) {
                    AssetView primaryView = adState.primaryView;
                    if (primaryView != null) {
                        primaryView.destroy();
                        adState.primaryView = null;
                    }
                    AssetView secondaryView = adState.secondaryView;
                    if (secondaryView != null) {
                        secondaryView.destroy();
                        adState.secondaryView = null;
                    }
                    AssetView overlayView = adState.overlayView;
                    if (overlayView != null) {
                        overlayView.destroy();
                        adState.overlayView = null;
                    }
                    Future pendingTask = adState.pendingTask;
                    if (pendingTask != null) {
                        // cancel(false) lets a task that is already running finish rather than
                        // interrupting it; nulling the field afterwards makes a repeated teardown
                        // skip it.
                        pendingTask.cancel(false);
                        adState.pendingTask = null;
                    }
                    CancellableTask loadTask = adState.loadTask;
                    if (loadTask != null) {
                        loadTask.cancel(false);
                        adState.loadTask = null;
                    }
                    // After this block the state holds no views, tasks or assets.
                    adState.mediaView = null;
                    adState.stringAssets.clear();
                    adState.imageAssets.clear();
                    adState.headline = null;
                    adState.body = null;
                    adState.icon = null;
                    adState.callToAction = null;
                    adState.adChoicesInfo = null;
                    adState.advertiser = null;
                    adState.store = null;
                    adState.price = null;
                    adState.starRating = null;
                    adState.videoController = null;
                    adState.extras = null;
                }
                break;
            default:
                NativeAdListeners listeners = holder.listeners;
                try {
                    NativeAdState state = holder.state;
                    // Template ids 1, 2, 3, 6 and 7 each select one receiver; any other id is
                    // logged as an error and nothing is delivered.
                    switch (state.getTemplateId()) {
                        case 1:
                            // Each branch does nothing when no receiver of its kind is registered,
                            // so a template without a receiver is skipped silently.
                            if(listeners.mediaBinder != null) {
                                holder.reportVendor();
                                AdBinderStub stub = listeners.mediaBinder;
                                NativeAdMediaData img = (NativeAdMediaData) holder.mediaDataProvider.get();
                                // The media data is written into a parcel obtained from the stub
                                // and sent as transaction code 1; a failed remote call surfaces as
                                // RemoteException and is logged below.
                                Parcel _data = stub.obtainParcel();
                                ParcelUtils.writeParcelable(_data, img);
                                stub.transact(_data, 1);
                            }
                            break;
                        case 2:
                            if(listeners.videoBinder != null) {
                                holder.reportVendor();
                                AdBinderStub stub = listeners.videoBinder;
                                NativeAdVideoData img = (NativeAdVideoData) holder.videoDataProvider.get();
                                Parcel _data = stub.obtainParcel();
                                ParcelUtils.writeParcelable(_data, img);
                                stub.transact(_data, 1);
                            }
                            break;
                        case 3:
                            // Template 3 looks up its listener by name, so a null name, or a name
                            // with no registered listener, delivers nothing.
                            String name = state.getListenerName();
                            NativeAdListener listener = name == null ? null : (NativeAdListener) listeners.listenersByName.get(name);
                            if(listener != null) {
                                // An event is recorded only when the state reports a vendor, and
                                // always before the assets are handed over.
                                if (state.getVendor() != null) {
                                    holder.recordEvent("Google", true);
                                }
                                listener.onAssetsReady((NativeAdAssets) holder.assetsProvider.get());
                            }
                            break;
                        case 6:
                            if(listeners.clickListener != null) {
                                holder.reportVendor();
                                AdClickListener clickListener = listeners.clickListener;
                                AdClickData data = (AdClickData) holder.clickDataProvider.get();
                                clickListener.onAdClick(data);
                            }
                            break;
                        case 7:
                            // Unlike the media, video and click branches, the image branch does
                            // not call reportVendor before sending.
                            if(listeners.imageBinder != null) {
                                AdBinderStub stub = listeners.imageBinder;
                                NativeAdImageData data = (NativeAdImageData) holder.imageDataProvider.get();
                                Parcel _data = stub.obtainParcel();
                                ParcelUtils.writeParcelable(_data, data);
                                stub.transact(_data, 1);
                            }
                            break;
                        default:
                            int level = AdLog.level;
                            AdLog.logError("Wrong native template id!");
                            break;
                    }
                } catch (RemoteException e) {
                    int level = AdLog.level;
                    // Only RemoteException from the binder transactions is caught here; exceptions
                    // thrown by the providers or listeners propagate out of run.
                    AdLog.logException("RemoteException when notifyAdLoad is called", e);
                }
                break;
        }
    }
}

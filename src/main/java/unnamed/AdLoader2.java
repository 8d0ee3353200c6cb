/*
 * Loads an ad through a mediation adapter in one of two ways chosen by mode. Mode 0 asks the
 * adapter delegate for a rewarded or rewarded-interstitial ad right away. Any other mode first
 * initializes the delegate when it is not yet initialized, and otherwise loads through prepareAd.
 * loadAdFromAdapter builds a new AdComponent from the factory's graphs for each request. It
 * registers adapter cleanup on the component's load task, connects the wrapper's listener to the
 * component and then starts the load. Exceptions caught while reading request parameters or
 * calling the delegate are logged with the adapter name, and the call returns without loading.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfmq;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdLoader2 implements AdapterSpecLoader {
    /**
     * Selects the branch in loadAd and loadAdFromAdapter. 0 is the rewarded path, where the
     * wrapper's listener is used as an AdapterListener or RtbStatsCollector. Any other value is
     * the initialize-then-load path, which expects the listener to be a PerfCollector.
     */
    public final int mode;
    public final Context context;
    public final Executor executor;
    public final AdComponentFactory adFactory;

    public AdLoader2(Context context, Executor executor, AdComponentFactory factory, int mode) {
        this.mode = mode;
        this.context = context;
        this.executor = executor;
        this.adFactory = factory;
    }

    /**
     * Asks an already initialized delegate to load, using the request's AdRequestParcel and the
     * server parameters serialized to a JSON string. Any Throwable from the delegate is wrapped in
     * zzfmq. Exceptions that reach the outer catch, such as a failed cast, are logged with the
     * adapter name and swallowed. The loadAd default branch calls this when isInitialized returns
     * true.
     */
    public static final void prepareAd(RenderRequest renderRequest, RenderData renderData, AdapterWrapper wrapper) {
        try {
            AdapterSpec adapter = (AdapterSpec) wrapper.adapter;
            AdRequestParcel adRequest = ((AdapterRequest) renderRequest.request.params).adRequest;
            String serverParameters = renderData.serverParameters.toString();
            try {
                adapter.delegate.loadAdOnceInitialized(serverParameters, adRequest);
                return;
            } catch (Throwable throwable) {
                throw new zzfmq(throwable);
            }
        } catch (Exception e) {
            String adapterName = wrapper.adapterName;
            int logLevel = AdLog.logLevel;
            AdLog.error("Fail to load ad from adapter ".concat(String.valueOf(adapterName)), e);
            return;
        }
    }

    @Override
    public final void loadAd(RenderRequest renderRequest, RenderData renderData, AdapterWrapper wrapper) {
        try {
            switch (this.mode) {
                case 0: {
                    JSONObject serverParameters = renderData.serverParameters;
                    AdapterCallback listener = wrapper.listener;
                    Context context = this.context;
                    AdRequestParcel adRequest;
                    int format;
                    Exception error;
                    try {
                        // If the cast or a field read fails here, the error is logged and the call
                        // ends before any delegate method is called.
                        AdapterRequest params = (AdapterRequest) renderRequest.request.params;
                        FormatInfo formatInfo = params.formatInfo;
                        adRequest = params.adRequest;
                        format = formatInfo.format;
                    } catch (Exception e) {
                        error = e;
                        String adapterName = wrapper.adapterName;
                        int logLevel = AdLog.logLevel;
                        AdLog.error("Fail to load ad from adapter ".concat(String.valueOf(adapterName)), error);
                        return;
                    }
                    Object adapterObject = wrapper.adapter;
                    try {
                        // Format 3 selects the rewarded interstitial call. Every other format,
                        // including unknown values, falls through to loadRewardedAd.
                        if (format == 3) {
                            AdapterSpec adapter = (AdapterSpec) adapterObject;
                            String string = serverParameters.toString();
                            AdapterListener adapterListener = (AdapterListener) listener;
                            try {
                                // The context goes to the delegate wrapped in a WrappedObject. The
                                // wrapper's listener must be an AdapterListener, or the cast
                                // throws before the delegate is reached.
                                adapter.delegate.loadRewardedInterstitialAd(new WrappedObject(context), adRequest, string, adapterListener);
                                return;
                            } catch (Throwable throwable) {
                                throw new zzfmq(throwable);
                            }
                        }
                        AdapterSpec adapter = (AdapterSpec) adapterObject;
                        String string = serverParameters.toString();
                        AdapterListener adapterListener = (AdapterListener) listener;
                        try {
                            adapter.delegate.loadRewardedAd(new WrappedObject(context), adRequest, string, adapterListener);
                            return;
                        } catch (Throwable throwable) {
                            throw new zzfmq(throwable);
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                    // Reached only when the load block threw an Exception, after which the method
                    // logs and returns.
                    String adapterName = wrapper.adapterName;
                    int logLevel = AdLog.logLevel;
                    AdLog.error("Fail to load ad from adapter ".concat(String.valueOf(adapterName)), error);
                    return;
                }

                default: {
                    AdapterSpec adapter = (AdapterSpec) wrapper.adapter;
                    // An uninitialized adapter is initialized instead of loaded. An AdapterTask
                    // built from this call's arguments (with code 29) is stored as the collector's
                    // initCallback, under the collector's monitor, before initialize is called.
                    if (!adapter.isInitialized()) {
                        AdapterTask retryTask = new AdapterTask(this, renderRequest, renderData, wrapper, 29);
                        AdapterCallback listener = wrapper.listener;
                        PerfCollector collector = (PerfCollector) listener;
                        synchronized (collector) {
                            collector.initCallback = retryTask;
                        }
                        Context context = this.context;
                        AdapterRequest params = (AdapterRequest) renderRequest.request.params;
                        InitializationListener initListener = (InitializationListener) listener;
                        String serverParameters = renderData.serverParameters.toString();
                        AdRequestParcel adRequest = params.adRequest;
                        try {
                            // The same wrapper listener is passed again, this time cast to
                            // InitializationListener, so it must implement both that type and
                            // PerfCollector.
                            adapter.delegate.initialize(new WrappedObject(context), adRequest, initListener, serverParameters);
                        } catch (Throwable throwable) {
                            throw new zzfmq(throwable);
                        }
                    } else {
                        AdLoader2.prepareAd(renderRequest, renderData, wrapper);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Object loadAdFromAdapter(RenderRequest renderRequest, RenderData renderData, AdapterWrapper wrapper) {
        switch (this.mode) {
            case 0: {
                String adapterName = wrapper.adapterName;
                // Both branches build a fresh RequestContext and AdComponent from the factory's
                // parentGraph and appGraph. They differ only in the handler given to the
                // ListenerModule and in how the wrapper's listener is connected.
                RequestContext requestContext = new RequestContext(renderRequest, renderData, adapterName);
                ListenerModule module = new ListenerModule(new EcKeyFactory(this, wrapper, renderData), null, 0);
                AdComponentFactory factory = this.adFactory;
                AdComponent component = new AdComponent(factory.parentGraph, factory.appGraph, requestContext, module);
                ListenableTask loadTask = (AdapterLoadTask) component.loadTaskProvider.zzb();
                Object adapter = wrapper.adapter;
                // AdapterCleanup for this adapter is registered as a listener on the load task and
                // runs on this loader's executor.
                loadTask.addListener(new AdapterCleanup((AdapterSpec) adapter, 0), this.executor);
                ((RtbStatsCollector) wrapper.listener).setForwarder((AdEventForwarder) component.forwarderProvider.zzb());
                // The forwarder is set on the RtbStatsCollector before loadAd is called, so it is
                // already in place when the load starts.
                return component.loadAd();
            }

            default: {
                String adapterName = wrapper.adapterName;
                RequestContext requestContext = new RequestContext(renderRequest, renderData, adapterName);
                ListenerModule module = new ListenerModule(new AdapterEventHandler(this, wrapper, renderData, 1), null, 0);
                AdComponentFactory factory = this.adFactory;
                AdComponent component = new AdComponent(factory.parentGraph, factory.appGraph, requestContext, module);
                ListenableTask loadTask = (AdapterLoadTask) component.loadTaskProvider.zzb();
                Object adapter = wrapper.adapter;
                loadTask.addListener(new AdapterCleanup((AdapterSpec) adapter, 0), this.executor);
                AdLifecycleListeners lifecycleListeners = (AdLifecycleListeners) component.lifecycleListenersProvider.zzb();
                AdEventListeners eventListeners = (AdEventListeners) component.adEventListenersProvider.zzb();
                AdOverlayListeners overlayListeners = (AdOverlayListeners) component.overlayListenersProvider.zzb();
                AdRewardListeners rewardListeners = (AdRewardListeners) component.rewardListenersProvider.zzb();
                PerfCollector collector = (PerfCollector) wrapper.listener;
                // The component's four listener sets are bundled into an AdEventRelay. The relay
                // is published to the PerfCollector under the collector's monitor before the load
                // starts.
                AdEventRelay relay = new AdEventRelay(this, overlayListeners, eventListeners, lifecycleListeners, rewardListeners);
                synchronized (collector) {
                    collector.eventRelay = relay;
                }
                return component.loadAd();
            }
        }
    }

    // Rethrows a checked exception from the adapter calls without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Future step whose behaviour is chosen by kind, with the five constructor objects read as
 * different types per branch. Kind 0 opens a URI as an ad overlay: it builds an intent and
 * AdSession, hands the overlay parcel to an AdLoadTask and runs the session. Every other kind
 * renders a component, reusing a cached item or a matching pending load when the incoming
 * ResultTriple allows, and otherwise dispatching a fresh render. Those branches share state
 * through the ComponentDescriptor's LifecycleTracker, which this code locks before touching its
 * queue and active entry.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class RenderTask implements FutureFunction {
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object state;
    public final Object params;
    public final Object settings;

    /**
     * Arguments fill owner, input, state, params and settings in order; their types must match
     * what the branch for i casts them to, or load throws ClassCastException.
     */
    public RenderTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.owner = obj;
        this.input = obj2;
        this.state = obj3;
        this.params = obj4;
        this.settings = obj5;
    }

    @Override
    public final ListenableFuture load(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    LoadTabUrlTask loadTabUrlTask = (LoadTabUrlTask) this.owner;
                    Uri uri = (Uri) this.input;
                    TabCallback tabCallback = (TabCallback) this.state;
                    TabSessionInfo tabSessionInfo = (TabSessionInfo) this.params;
                    TabParams tabParams = (TabParams) this.settings;
                    try {
                        // The data URI is set on a freshly built intent before it is wrapped for
                        // the overlay.
                        Intent intent = (Intent) new IntentBuilder(1, (byte) 0).build().intent;
                        intent.setData(uri);
                        OverlayRequest overlayRequest = new OverlayRequest(intent, null);
                        AdLoadTask adLoadTask = new AdLoadTask();
                        OverlayConfig overlayConfig = (OverlayConfig) loadTabUrlTask.tabPreloader;
                        ModuleInputs moduleInputs = new ModuleInputs(tabCallback, tabSessionInfo, null);
                        ProfileManager profileManager = new ProfileManager(loadTabUrlTask, adLoadTask, tabSessionInfo, 23, false);
                        CallbackAdapter callbackAdapter = new CallbackAdapter(29, profileManager, null);
                        AdSession adSession = new AdSession(overlayConfig.adUnit, overlayConfig.placement, moduleInputs, callbackAdapter);
                        adLoadTask.setInfo(new AdOverlayInfoParcel(overlayRequest, null, (EventHubAdapter) adSession.eventHub.get(), null, new OverlayOptions(0, 0, false), null, null, tabParams.value));
                        ((SharedSingletonDropFlow) loadTabUrlTask.tabParts).setState(2, 3);
                        // The tab parts state has been updated just above, before the session runs
                        // and its result is wrapped as an optional.
                        return CommonUtils.optionalOf(adSession.run());
                    } catch (Throwable th) {
                        int ignored = AdLog.level;
                        AdLog.error("Error in CustomTabsAdRenderer", th);
                        throw th;
                    }
                }
            default:
                {
                    ComponentDescriptor componentDescriptor = (ComponentDescriptor) this.owner;
                    PrimitiveRegistryBuilder primitiveRegistryBuilder = (PrimitiveRegistryBuilder) this.input;
                    RenderContext baseContext = (RenderContext) this.state;
                    Renderer targetRenderer = (Renderer) this.params;
                    ValidationContext validationContext = (ValidationContext) this.settings;
                    ResultTriple resultTriple = (ResultTriple) obj;
                    // A null triple skips all reuse and dispatches with the original builder and
                    // renderer.
                    if (resultTriple != null) {
                        Renderer renderer = baseContext.renderer;
                        PrimitiveRegistryBuilder primitiveRegistryBuilder2 = baseContext.builder;
                        RequestParams adRequest = baseContext.request;
                        String adUnitId = baseContext.adUnitId;
                        Executor executor = baseContext.executor;
                        ResultListener resultListener = baseContext.listener;
                        ResultKey resultKey = resultTriple.first;
                        // Copies the base context but swaps in the triple's key, which later
                        // pending-load lookups compare.
                        RenderContext renderContext = new RenderContext(renderer, primitiveRegistryBuilder2, adRequest, adUnitId, executor, resultListener, resultKey);
                        CachedItem cachedItem = resultTriple.third;
                        // A cached item takes priority: the context is queued for later and the
                        // cached payload is loaded instead of rendering.
                        if (cachedItem != null) {
                            componentDescriptor.payLoads = null;
                            LifecycleTracker lifecycleTracker = (LifecycleTracker) componentDescriptor.payLoaders;
                            synchronized (lifecycleTracker) {
                                ((ArrayDeque) lifecycleTracker.payLoadQueue).add(renderContext);
                            }
                            return componentDescriptor.loadCached(cachedItem, primitiveRegistryBuilder);
                        }
                        LifecycleTracker lifecycleTracker2 = (LifecycleTracker) componentDescriptor.payLoaders;
                        PendingFuture pendingResult;
                        synchronized (lifecycleTracker2) {
                            // Java monitors are reentrant, so the inner lock on the same tracker
                            // does not block.
                            lifecycleTracker2.loadState = 2;
                            PendingEntry entry;
                            synchronized (lifecycleTracker2) {
                                entry = (PendingEntry) lifecycleTracker2.activeEntry;
                            }
                            if (entry == null) {
                                pendingResult = null;
                            } else {
                                // Reuse a pending load whose key matches this result
                                synchronized (entry) {
                                    pendingResult = null;
                                    // The entry is claimed under its own lock, so only one caller
                                    // can take a given pending future; closed or already claimed
                                    // entries are passed over.
                                    if (!entry.closed && !entry.claimed) {
                                        ResultKey entryKey = ((RenderContext) entry.context).resultKey;
                                        if (entryKey != null && entryKey.equals(resultKey)) {
                                            entry.claimed = true;
                                            pendingResult = (PendingFuture) entry.result;
                                        }
                                    }
                                }
                            }
                        }
                        // Reusing a pending load clears payLoads and maps its result on the
                        // component's executor, without queueing this context.
                        if (pendingResult != null) {
                            componentDescriptor.payLoads = null;
                            return CommonUtils.transform(pendingResult, new ResultMapper(componentDescriptor, 11), (Executor) componentDescriptor.executor);
                        }
                        synchronized (lifecycleTracker2) {
                            ((ArrayDeque) lifecycleTracker2.payLoadQueue).add(renderContext);
                        }
                        // No reusable load: the context is queued and a new builder is made from
                        // the same components plus the triple's second value.
                        primitiveRegistryBuilder = new PrimitiveRegistryBuilder((ComponentSet) primitiveRegistryBuilder.components, resultTriple.second, false, 5);
                    }
                    ListenableFuture dispatch = ((RenderDispatcher) componentDescriptor.componentAdapter).dispatch(primitiveRegistryBuilder, targetRenderer, validationContext);
                    // payLoads is set to the validation context only after a fresh dispatch,
                    // whereas the reuse paths above set it to null.
                    componentDescriptor.payLoads = validationContext;
                    return dispatch;
                }
        }
    }
}

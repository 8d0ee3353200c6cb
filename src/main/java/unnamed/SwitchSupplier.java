/*
 * Builds one dependency object per get call, choosing among 30 recipes (caseId 0 to 28 plus a
 * default) and casting source and providerFactory to whatever that recipe needs. Many recipes
 * fetch values from providers at call time and wrap them in a new object. Case 10 instead stores
 * its result on the source and reuses it. Cases 3, 4, 5 and the default wrap a task in a
 * TimeoutWrapper whose timeout is read from the AdSettings flag store on every call.
 * createController is used directly by case 25, and on other suppliers by cases 27 and 28.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class SwitchSupplier implements Supplier {
    /**
     * Chooses the recipe in get; any value outside 0 to 28, including negatives, takes the final
     * branch.
     */
    public final int caseId;
    public final Provider providerFactory;
    /**
     * Its expected type depends on caseId, as does that of providerFactory; a mismatch surfaces as
     * ClassCastException only when get runs.
     */
    public final Object source;

    public SwitchSupplier(Object source, Provider providerFactory, int caseId) {
        this.caseId = caseId;
        this.source = source;
        this.providerFactory = providerFactory;
    }

    /**
     * Requires source to be a ContextSource2 whose serviceFactory is a ServiceFactory, and
     * providerFactory to yield a DelegatingExecutorService; each call builds a fresh ContextHelper
     * and adapter.
     */
    public HmacKdfAdapter createController() {
        Context context = ((ServiceFactory) ((ContextSource2) source).serviceFactory).getContext();
        ContextHelper helper = new ContextHelper(context);
        DelegatingExecutorService executor = (DelegatingExecutorService) providerFactory.get();
        return new HmacKdfAdapter(4, helper, executor);
    }

    @Override
    public final Object get() {
        int index = caseId;
        if (index == 0) {
            Context context = (Context) ((ContextSource) source).instance;
            // Here providerFactory must itself be the ServiceContainer; its event logger is read
            // directly, while the config comes through its provider.
            ServiceContainer serviceContainer = (ServiceContainer) providerFactory;
            EventLogger eventLogger = (EventLogger) serviceContainer.eventLoggerSource.instance;
            ConfigSource configSource = (ConfigSource) serviceContainer.configProvider.get();
            LifecycleOwner bgEvent = new LifecycleOwner(24, eventLogger, configSource);
            return new ContextBinder(context, bgEvent);
        } else if (index == 1) {
            // Both source and providerFactory must be MapSuppliers, and their maps are passed on
            // as returned.
            Map oneRegistrarPerComponent = (Map) ((MapSupplier) source).get();
            Map unmodifiableMap2 = (Map) ((MapSupplier) providerFactory).get();
            return new LifecycleOwner(26, oneRegistrarPerComponent, unmodifiableMap2);
        } else if (index == 2) {
            Set providedSets = ((SetSupplier) providerFactory).get();
            return ((SetFilter) source).filter(providedSets);
        } else if (index == 3) {
            TaskHolder taskSupplier = ((ScopeHolder) source).getPrimaryTask();
            ScheduledExecutorService scheduler = (ScheduledExecutorService) providerFactory.get();
            BooleanFlagKey timeoutFlag = AdFlags.primaryTaskTimeout;
            // The flag value is an Integer, unboxed and widened to long; it is read on each call,
            // so a changed flag affects only instances built afterwards.
            return new TimeoutWrapper(taskSupplier, (long) ((Integer) AdSettings.instance.flagStore.getValue(timeoutFlag)).intValue(), scheduler);
        } else if (index == 4) {
            // Unlike cases 3 and 5, the task is built from the source's executor module rather
            // than taken from a ScopeHolder.
            TaskWrapper taskSupplier2 = new TaskWrapper(((AdHolder) source).executorSourceModule.getExecutorSource(), 2);
            ScheduledExecutorService scheduler = (ScheduledExecutorService) providerFactory.get();
            BooleanFlagKey timeoutFlag = AdFlags.wrappedTaskTimeout;
            return new TimeoutWrapper(taskSupplier2, (long) ((Integer) AdSettings.instance.flagStore.getValue(timeoutFlag)).intValue(), scheduler);
        } else if (index == 5) {
            TaskHolder taskSupplier3 = ((ScopeHolder) source).getSecondaryTask();
            ScheduledExecutorService scheduler = (ScheduledExecutorService) providerFactory.get();
            BooleanFlagKey timeoutFlag = AdFlags.secondaryTaskTimeout;
            return new TimeoutWrapper(taskSupplier3, (long) ((Integer) AdSettings.instance.flagStore.getValue(timeoutFlag)).intValue(), scheduler);
        } else if (index == 6) {
            BooleanFlagKey booleanFlagKey4 = AdFlags.useFlagSourceValue;
            boolean useValue = ((Boolean) AdSettings.instance.flagStore.getValue(booleanFlagKey4)).booleanValue();
            Object valueSupplier = ((FlagSource) source).getValue();
            ActionResult defaultSupplier = ((ResultSource) providerFactory).getResult();
            // A true flag returns the source's value and a false one returns the default result;
            // both are fetched before the choice, so both sources are called every time.
            if (true != useValue) {
                return defaultSupplier;
            }
            return valueSupplier;
        } else if (index == 7) {
            AdRenderer adsLoaderProvider = (AdRenderer) ((RendererSource) source).adModule.renderer;
            Executor providedExecutor = (Executor) providerFactory.get();
            return new RendererExecutor(adsLoaderProvider, providedExecutor);
        } else if (index == 8) {
            // fid is fetched even when the source already has a holder; a holder is built from fid
            // only when the source's holder is null.
            String fid = (String) ((DoubleCheckProvider) providerFactory).get();
            ComponentDescriptorHolder componentDescriptor = (ComponentDescriptorHolder) ((ComponentDescriptor) source).descriptorHolder;
            if (componentDescriptor == null) {
                componentDescriptor = new ComponentDescriptorHolder(fid);
            }
            return componentDescriptor;
        } else if (index == 9) {
            ((ServiceFactory) providerFactory).getContext();
            Context applicationContext = (Context) ((ComponentDescriptor) source).appContext;
            SharedUtils.checkNotNull(applicationContext);
            return applicationContext;
        } else if (index == 10) {
            Set contributingSets = ((SetSupplier) providerFactory).get();
            ConfigSets sdkComponent = (ConfigSets) source;
            // The first call creates the SetHolder from the current sets and stores it on the
            // source; later calls return that same holder, even though the sets are fetched again.
            if (sdkComponent.listener == null) {
                sdkComponent.listener = new SetHolder(contributingSets);
            }
            SetHolder shared = sdkComponent.listener;
            SharedUtils.checkNotNull(shared);
            return shared;
        } else if (index == 11) {
            ApiHolder firebase = (ApiHolder) ((Provider) source).get();
            ClientInfo provider = ((ProviderHolder) providerFactory).clientInfoModule.getClientInfo();
            return new ApiBinding(firebase, provider);
        } else if (index == 12) {
            // The key comes from providerFactory and selects which set the source resolves.
            Key key = (Key) ((DoubleCheckProvider) providerFactory).get();
            Set set = ((LifecycleOwner) source).resolveSet(key);
            SharedUtils.checkNotNull(set);
            return set;
        } else if (index == 13) {
            Executor uiExecutor = (Executor) providerFactory.get();
            AdRenderer provider2 = (AdRenderer) ((LifecycleOwner) source).second;
            RendererFactory rendererProvider = new RendererFactory(provider2, 1);
            return new Pair2(rendererProvider, uiExecutor);
        } else if (index == 14) {
            SessionConfig dispatchConfig = ((ProviderHolder) source).getSessionConfig();
            // The JSON is read straight from the config holder, with no provider call.
            JSONObject nullableCrashQueue = (JSONObject) ((ProviderHolder2) providerFactory).configHolder.json;
            SharedUtils.checkNotNull(nullableCrashQueue);
            return new ResultWrapper(dispatchConfig, nullableCrashQueue);
        } else if (index == 15) {
            NativeAdState remoteConfigSettings = ((AdHolder2) source).nativeAdModule.getNativeAdState();
            AdWrapper adsConfig = new AdWrapper(remoteConfigSettings);
            Executor uiExecutor2 = (Executor) providerFactory.get();
            return new Pair2(adsConfig, uiExecutor2);
        } else if (index == 16) {
            DelegatingExecutorService backgroundExecutor = ExecutorsHolder.primary;
            SharedUtils.checkNotNull(backgroundExecutor);
            AdHelper adsSettings = ((AdProvider) source).getAdHelper();
            ImageSource provider3 = (ImageSource) ((DoubleCheckProvider) providerFactory).get();
            ModuleInputs clsDataProvider = new ModuleInputs(18, backgroundExecutor, adsSettings, provider3);
            return clsDataProvider;
        } else if (index == 17) {
            NativeAdController nativeAdController = (NativeAdController) ((ControllerSource) source).get();
            NativeAdState nativeAdProvider = ((AdHolder3) providerFactory).getNativeAdState();
            NativeAdImageData nativeAdImageData = new NativeAdImageData("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
            View adView;
            // adView is read while holding nativeAdProvider's monitor; the content and host are
            // read through methods outside that block.
            synchronized (nativeAdProvider) {
                adView = nativeAdProvider.adView;
            }
            nativeAdImageData.view = adView;
            nativeAdImageData.content = nativeAdProvider.getContent();
            nativeAdImageData.controller = nativeAdController;
            // The new data starts out neither destroyed nor released.
            nativeAdImageData.destroyed = false;
            nativeAdImageData.released = false;
            // When a host exists it is given the new data before return; getHost is called twice,
            // once to test and once to attach.
            if (nativeAdProvider.getHost() != null) {
                nativeAdProvider.getHost().attach(nativeAdImageData);
            }
            return nativeAdImageData;
        } else if (index == 18) {
            RendererHolder rendererHolder = (RendererHolder) ((DoubleCheckProvider) source).get();
            SessionConfig adLoader = ((ProviderHolder) providerFactory).getSessionConfig();
            return new AdHolderWrapper(rendererHolder, adLoader);
        } else if (index == 19) {
            FileDestination uiDestination = FileDestination.from(((DestinationSource) source).destinationModule.create());
            ViewHolder appContextProvider = (ViewHolder) ((DoubleCheckProvider) providerFactory).get();
            return new AdapterFactory(uiDestination, appContextProvider);
        } else if (index == 20) {
            AdData appId = (AdData) ((DoubleCheckProvider) source).get();
            Map latestMessageListenerSupplier = (Map) ((MapSupplier) providerFactory).get();
            return new AdapterDelegate(appId, latestMessageListenerSupplier);
        } else if (index == 21) {
            AdRendererHolder appInfoSupplier = (AdRendererHolder) ((ContextSource) source).instance;
            AdHolder4 firebaseAppProvider = (AdHolder4) ((ModelHolder) providerFactory).adHolderSource.instance;
            // The transport is built from the model holder's stored instance, not from a provider
            // call.
            TaskWrapper2 transportFactory = new TaskWrapper2(firebaseAppProvider, 11);
            return new AdRendererWrapper(appInfoSupplier, transportFactory);
        } else if (index == 22) {
            // Both the secondary and the primary executor are passed on, and the primary one also
            // backs the ContextHelper2.
            DelegatingExecutorService bgExecutor = ExecutorsHolder.secondary;
            SharedUtils.checkNotNull(bgExecutor);
            DelegatingExecutorService instance = ExecutorsHolder.primary;
            SharedUtils.checkNotNull(instance);
            Context context2 = (Context) ((ContextProvider) source).contextProvider.get();
            ContextHelper2 cls_fileStore = new ContextHelper2(context2, instance, 0);
            // providerFactory is passed through DoubleCheckProvider.lazy rather than read here.
            PresenterSource protoEventLogger = DoubleCheckProvider.lazy((BindingSource) providerFactory);
            return new AddPositionPresenter(bgExecutor, instance, cls_fileStore, protoEventLogger, 28);
        } else if (index == 23) {
            Map videoPlayersMap = (Map) ((MapSupplier2) source).map;
            DelegatingExecutorService executorService = ExecutorsHolder.primary;
            SharedUtils.checkNotNull(executorService);
            // The user flag sets are read once and copied into a SetBuilder for the wrapper.
            Set userFlagJsonSetProvider = ((SetHolder2) providerFactory).setSupplier.get();
            SetBuilder presets = new SetBuilder(userFlagJsonSetProvider);
            return new VideoControllerWrapper(videoPlayersMap, executorService, presets);
        } else if (index == 24) {
            DelegatingExecutorService timeProvider = ExecutorsHolder.primary;
            SharedUtils.checkNotNull(timeProvider);
            ProfileSource timeProvider2 = ((ContextSource2) source).getProfileSource();
            // As in case 22, the binding source goes through DoubleCheckProvider.lazy instead of
            // being resolved now.
            PresenterSource lazyListenerHolder = DoubleCheckProvider.lazy((BindingSource) providerFactory);
            return new ProfileManager(20, timeProvider, timeProvider2, lazyListenerHolder);
        } else if (index == 25) {
            return createController();
        } else if (index == 26) {
            ComponentSource firebaseApp = ((ComponentHolder) source).getComponentSource();
            ViewSource installationsApi = ((ViewProvider) providerFactory).get();
            return new ResultBinding(firebaseApp, installationsApi);
        } else if (index == 27) {
            // Here source must be another SwitchSupplier whose own source is a ContextSource2.
            HmacKdfAdapter controller = ((SwitchSupplier) source).createController();
            ViewSource executor = ((ViewProvider) providerFactory).get();
            return new TokenBinding(controller, executor);
        } else if (index == 28) {
            AdRequestSource settings = (AdRequestSource) ((DoubleCheckProvider) source).get();
            // Repeats case 27's work on providerFactory inline: it must be a SwitchSupplier whose
            // source is a ContextSource2 and whose providerFactory is a ViewProvider. The
            // resulting TokenBinding is then paired with the settings.
            SwitchSupplier separate = (SwitchSupplier) providerFactory;
            HmacKdfAdapter controller2 = ((SwitchSupplier) separate.source).createController();
            ViewSource executor2 = ((ViewProvider) separate.providerFactory).get();
            TokenBinding controller3 = new TokenBinding(controller2, executor2);
            return new AdapterDelegate(settings, controller3);
        } else {
            // Default recipe: an OptionalWrapper over the primary executor and the source's
            // executor source, with the message source also fetched. It is wrapped in a timeout
            // like cases 3 to 5, using the optionalTaskTimeout flag.
            ContextBindingSource bindingSource = (ContextBindingSource) source;
            DelegatingExecutorService backgroundExecutor2 = ExecutorsHolder.primary;
            SharedUtils.checkNotNull(backgroundExecutor2);
            ExecutorSource timeProvider3 = bindingSource.executorSourceModule.getExecutorSource();
            MessageSource bannerPresenterProvider = (MessageSource) bindingSource.messageProvider.get();
            OptionalWrapper decoratedAdsLoaderProvider = new OptionalWrapper(backgroundExecutor2, timeProvider3, 0);
            ScheduledExecutorService wakeLock = (ScheduledExecutorService) providerFactory.get();
            BooleanFlagKey wrappedService = AdFlags.optionalTaskTimeout;
            return new TimeoutWrapper(decoratedAdsLoaderProvider, (long) ((Integer) AdSettings.instance.flagStore.getValue(wrappedService)).intValue(), wakeLock);
        }
    }
}

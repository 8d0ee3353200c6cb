/*
 * Builds a rendered component for one render request. It loads the request, extras, event
 * callbacks and, when a flag allows, a data client into the ConnectionHolder2 passed to the
 * constructor. It then assembles a RendererComponent from the stored modules and takes a
 * ComponentRenderer from its provider. The same holder instance is mutated on every call, so it
 * carries the values of the most recent render.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

public final class ChildRendererFactory extends RendererFactoryBase {
    public final ViewGroup container;
    public final DataClient dataSource;
    public final ConfigSets navigator;
    public final ConnectionHolder2 bridge;
    public final ModuleHost sessionHost;
    public final ComponentProvider bindingFactory;
    public final SyncObservable eventSink;
    public final PageModule presenter;
    public final SessionCapture router;
    public final ComponentGraph renderConfig;

    public ChildRendererFactory(ComponentGraph componentRegistry, ConnectionHolder2 controllerPoolModule2, ModuleHost nextControllerRouterModule, ConfigSets navController, PageModule currentPageModule, SyncObservable navSyncObservable, ViewGroup parentContainer, SessionCapture navWrapper, ComponentProvider componentProvider, DataClient dataClient) {
        this.renderConfig = componentRegistry;
        this.bridge = controllerPoolModule2;
        this.sessionHost = nextControllerRouterModule;
        this.navigator = navController;
        this.presenter = currentPageModule;
        this.eventSink = navSyncObservable;
        this.container = parentContainer;
        this.router = navWrapper;
        this.bindingFactory = componentProvider;
        this.dataSource = dataClient;
    }

    @Override
    public final RenderedComponent render(RenderRequest remoteController, Bundle nextController, RenderSpec remoteMessage, RenderEventHandler onEvent) {
        RenderedComponent component;
        ConnectionHolder2 controllerPoolModule2 = this.bridge;
        // Each render overwrites these fields on the one holder, replacing whatever an earlier
        // call stored.
        controllerPoolModule2.request = remoteController;
        controllerPoolModule2.extras = nextController;
        // Wraps the event handler, render spec and binding factory as the holder's callbacks.
        controllerPoolModule2.callbacks = new ProfileManager(17, onEvent, remoteMessage, this.bindingFactory);
        BooleanFlagKey flag = AdFlags.ATTACH_DATA_CLIENT;
        // When the flag reads false, the holder's dataSource is left untouched and keeps any value
        // set earlier.
        if (((Boolean) AdSettings.current.flagStore.read(flag)).booleanValue()) {
            controllerPoolModule2.dataSource = this.dataSource;
        }
        // The component is built from the root of the stored graph, not from the stored graph
        // itself.
        ComponentGraph rootGraph = this.renderConfig.root;
        RequestModule requestModule = new RequestModule(controllerPoolModule2);
        TaggedPair taggedPair = new TaggedPair(27, this.eventSink, this.router);
        ViewGroupModule viewGroupModule = new ViewGroupModule(this.container, 7);
        ConfigSets navController2 = this.navigator;
        BuilderChecks.require(ConfigSets.class, navController2);
        ModuleHost nextControllerRouterModule2 = this.sessionHost;
        BuilderChecks.require(ModuleHost.class, nextControllerRouterModule2);
        DefaultModule defaultModule = new DefaultModule();
        PageModule currentPageModule = this.presenter;
        BuilderChecks.require(PageModule.class, currentPageModule);
        // The last two constructor arguments are passed as null.
        RendererComponent rendererComponent = new RendererComponent(rootGraph, viewGroupModule, currentPageModule, new ConstantModule(4), navController2, requestModule, defaultModule, nextControllerRouterModule2, taggedPair, null, null);
        // The renderer comes from the component's provider; createHolder builds the holder and
        // wrap turns it into the returned component.
        ComponentRenderer renderer = (ComponentRenderer) rendererComponent.rendererProvider.supply();
        component = renderer.wrap(renderer.createHolder());
        return component;
    }
}

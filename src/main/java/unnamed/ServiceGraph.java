/*
 * Wires a dependency graph of factories in one constructor pass and keeps two of its providers,
 * first and second, as the outputs. Inputs come from three sources: providers and modules on the
 * parent component, the config source, and the component descriptor, which is wrapped once in a
 * DescriptorModule. Most factories are wrapped with cv7.a, and each resulting cv7 object is reused
 * by variable wherever several consumers need it, so those branches share one object. Statements
 * run in dependency order: each factory is built only after every provider it takes, and first is
 * assigned before the factory that reads it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class ServiceGraph
{
  public final cv7 first;
  public final cv7 second;

  public ServiceGraph(ParentComponent parent, ConfigSource config, ComponentDescriptor descriptor)
  {
    // baseModule feeds many factories below; the ModuleFactory built over it here is reused later
    // by RuntimeFactory as well as by the composite.
    BaseModule baseModule = parent.baseModule;
    ModuleFactory baseFactory = new ModuleFactory(baseModule, 19);

    // Three AdConfigValueSupplier objects over the same config are made in this constructor,
    // differing only by the integer 0, 1 or 2; this one, with 0, feeds only the composite factory.
    cv7 configProvider = cv7.a(
        new AdConfigValueSupplier(config, 0));

    // defaultProvider is shared between the composite factory here and the RuntimeFactory further
    // down.
    cv7 defaultProvider = cv7.a(Objects2.defaultFactory);

    SettingsModule settingsModule = parent.settingsModule;

    CompositeFactory composite = new CompositeFactory(baseModule, (dv7) baseFactory,
        (dv7) settingsModule, (hv7) configProvider, defaultProvider, 7);
    cv7 compositeProvider = cv7.a(composite);

    cv7 signalsProvider = cv7.a(SignalsBindings.signalsFactory);

    cv7 rendererProvider = cv7.a(BoardShareCodec.poolFactory);

    int mapSizeHint = fv7.b;
    // ej5.M yields a LinkedHashMap, so iteration order follows insertion: SIGNALS first, RENDERER
    // second.
    LinkedHashMap componentProviders = ej5.M(2);
    componentProviders.put(ComponentType.SIGNALS, signalsProvider);
    componentProviders.put(ComponentType.RENDERER, rendererProvider);
    fv7 componentMap = new fv7(componentProviders);

    // The composite provider and the two-entry component map are combined by a SwitchSupplier,
    // then wrapped as componentProvider, which ends up in the second list of the root binding set.
    SwitchSupplier componentSwitch = new SwitchSupplier(compositeProvider, componentMap, 20);
    cv7 componentProvider = cv7.a(new WrappingFactory(componentSwitch, 18));

    // descriptorModule is created once and passed to many factories here; descriptor itself is
    // also used directly by the SwitchSupplier and the DescriptorValueFactory further down.
    DescriptorModule descriptorModule = new DescriptorModule(descriptor);
    cv7 descriptorProvider = cv7.a(new DescriptorFactory(descriptorModule, 2));

    // The supplier with integer 1 is shared by the assembly factory, the auth ServiceFactory and
    // the client AssemblyFactory.
    cv7 configValueProvider = cv7.a(
        new AdConfigValueSupplier(config, 1));
    ClockModule clockModule = parent.clockModule;
    // assemblyProvider is consumed later by the element set factory, the ControllerFactory, the
    // FlowFactory and the BundleFactory, so it must be built before all of them.
    AssemblyFactory assembly = new AssemblyFactory(baseModule, parent.storeProvider, clockModule,
        descriptorModule, descriptorProvider, configValueProvider, parent.stateProvider, parent.sessionProvider);
    cv7 assemblyProvider = cv7.a(assembly);

    int setSizeHint = iv7.c;
    // iv7 takes two lists; here the first holds two factories and the second is
    // Collections.EMPTY_LIST, the JDK's shared immutable empty list.
    List elementFactories = new ArrayList<>(2);
    List noElementCollections = Collections.EMPTY_LIST;
    elementFactories.add(ElementBindings.elementFactory);
    elementFactories.add(ViewHelpers.sequence);
    iv7 elementSet = new iv7(elementFactories, noElementCollections);
    cv7 dispatcherProvider = parent.dispatcherProvider;
    cv7 elementSetProvider = cv7.a(new SetBindingFactory(assemblyProvider, elementSet, dispatcherProvider));
    cv7 elementForwardProvider = cv7.a(new ForwardingFactory(elementSetProvider, 20));

    cv7 registryPairProvider = cv7.a(new PairFactory(parent.registryProvider, parent.registryInstance, 4));
    AdapterFactory registryAdapter = new AdapterFactory(registryPairProvider, 1);

    // The runner chain nests three SwitchSuppliers: resources over a base ModuleFactory and the
    // parent resources provider, metrics over that, and the runner switch over the runner provider
    // and the metrics switch; only the outermost result is wrapped with cv7.a.
    cv7 runnerProvider = cv7.a(DbTransactionRunner.runnerFactory);
    ModuleFactory resourcesFactory = new ModuleFactory(baseModule, 23);
    SwitchSupplier resourcesSwitch = new SwitchSupplier(resourcesFactory, parent.resourcesProvider, 25);
    SwitchSupplier metricsSwitch = new SwitchSupplier(resourcesSwitch, parent.metricsModule, 27);
    SwitchSupplier runnerSwitch = new SwitchSupplier(runnerProvider, metricsSwitch, 28);
    cv7 runnerSwitchProvider = cv7.a(new WrappingFactory(runnerSwitch, 20));

    // The adds are interleaved but each list keeps its own order: individualBindings ends as
    // elementForwardProvider then runnerSwitchProvider, collectionBindings as componentProvider
    // then registryAdapter, which goes in without a cv7.a wrapper.
    List individualBindings = new ArrayList<>(2);
    List collectionBindings = new ArrayList<>(2);
    collectionBindings.add(componentProvider);
    individualBindings.add(elementForwardProvider);
    collectionBindings.add(registryAdapter);
    individualBindings.add(runnerSwitchProvider);
    iv7 bindingSet = new iv7(individualBindings, collectionBindings);
    MultibindingFactory bindingSetFactory = new MultibindingFactory(bindingSet, 25);
    cv7 contextProvider = parent.contextProvider;
    // rootProvider is reused three times below: by the link factory, by the RuntimeFactory and by
    // the final ManagerFactory behind second.
    cv7 rootProvider = cv7.a(new BindingFactory(contextProvider, bindingSetFactory));

    ModuleFactory layoutBaseFactory = new ModuleFactory(baseModule, 20);
    ModuleFactory formatFactory = new ModuleFactory(parent.formatModule, 22);
    // The layout chain is built but never wrapped in cv7.a; layoutWrapper is passed straight to
    // the final ManagerFactory.
    AggregateFactory layoutAggregate = new AggregateFactory(baseModule, parent.layoutModule,
        formatFactory,
        parent.layoutProvider, parent.displayProvider, parent.screenProvider);
    TripleFactory layoutTriple = new TripleFactory(contextProvider, layoutBaseFactory,
        layoutAggregate,
        13);
    WrappingFactory layoutWrapper = new WrappingFactory(layoutTriple, 0);
    // This SwitchSupplier takes the raw descriptor rather than descriptorModule; its provider is
    // shared by the root link factory and the client AssemblyFactory.
    cv7 descriptorSwitchProvider = cv7.a(new SwitchSupplier(descriptor, baseModule, 9));
    cv7 rootLinkProvider = cv7.a(new LinkFactory(rootProvider, descriptorSwitchProvider, 11));

    cv7 sourceProvider = parent.sourceProvider;
    cv7 bridgeProvider = parent.bridgeProvider;
    // From here to the y96 builder, each local is an unwrapped factory destined for the big
    // binding list, most of them a keyed, pair, group or module factory joined with
    // contextProvider through BindingFactory.
    HostFactory sourceHost = new HostFactory(sourceProvider, descriptorModule, baseModule, bridgeProvider);
    BindingFactory sourceBinding = new BindingFactory(sourceHost, contextProvider, 0);

    KeyedFactory baseKeyed = new KeyedFactory(baseModule, 6);
    BindingFactory baseBinding = new BindingFactory(baseKeyed, contextProvider, 10);

    cv7 clientProvider = parent.clientProvider;
    GroupFactory clientGroup = new GroupFactory(clientProvider, parent.handlerProvider, parent.listenerProvider, 1);
    BindingFactory clientBinding = new BindingFactory(clientGroup, contextProvider, 1);

    KeyedFactory baseStateKeyed = new KeyedFactory(baseModule, 2);
    BindingFactory baseStateBinding = new BindingFactory(baseStateKeyed, contextProvider, 5);

    cv7 sharedConfigProvider = parent.sharedConfigProvider;
    GroupFactory policyGroup = new GroupFactory(parent.policyModule, parent.policyProvider, sharedConfigProvider, 5);

    FeatureFactory routingFeature = new FeatureFactory(parent.routingModule, parent.routingProvider, sharedConfigProvider, contextProvider, 2);
    FeatureFactory cacheFeature = new FeatureFactory(parent.cacheModule, parent.cacheProvider, sharedConfigProvider, contextProvider, 4);

    PairFactory sourcePair = new PairFactory(sourceProvider, contextProvider, 8);

    FeatureFactory mediaFeature = new FeatureFactory(parent.mediaModule, parent.mediaProvider, sharedConfigProvider, contextProvider, 5);
    PairFactory queuePair = new PairFactory(parent.queueProvider, contextProvider, 7);

    GroupFactory poolGroup = new GroupFactory(parent.poolProvider, sharedConfigProvider, contextProvider, 4);
    KeyedFactory filterKeyed = new KeyedFactory(parent.filterProvider, 7);
    BindingFactory filterBinding = new BindingFactory(filterKeyed, contextProvider, 11);

    PairFactory parserPair = new PairFactory(parent.parserProvider, baseModule, 9);
    BindingFactory parserBinding = new BindingFactory(parserPair, contextProvider, 13);

    KeyedFactory contextKeyed = new KeyedFactory(contextProvider, 1);
    KeyedFactory trackerKeyed = new KeyedFactory(parent.trackerProvider, 5);
    BindingFactory trackerBinding = new BindingFactory(trackerKeyed, contextProvider, 9);

    FeatureFactory syncFeature = new FeatureFactory(parent.syncModule, parent.syncProvider, sharedConfigProvider, contextProvider, 0);
    KeyedFactory baseEventKeyed = new KeyedFactory(baseModule, 8);
    BindingFactory baseEventBinding = new BindingFactory(baseEventKeyed, contextProvider, 14);

    // ev7.b is reused by two InstanceBindingFactory objects, with integers 2 and 3; only the first
    // is wrapped in a BindingFactory, the second is added to the list as is.
    ev7 emptyInstance = ev7.b;
    InstanceBindingFactory instanceFactory = new InstanceBindingFactory(emptyInstance, 2);
    BindingFactory instanceBinding = new BindingFactory(instanceFactory, contextProvider, 3);

    ServiceFactory authService = new ServiceFactory(parent.authProvider, descriptorModule, configValueProvider, 2);
    BindingFactory authBinding = new BindingFactory(authService, contextProvider, 4);

    // contextCollection and baseCollection are the two entries later added with t instead of p.
    KeyedFactory contextCollection = new KeyedFactory(contextProvider, 0);
    cv7 deviceProvider = parent.deviceProvider;
    KeyedFactory deviceKeyed = new KeyedFactory(deviceProvider, 4);
    BindingFactory deviceBinding = new BindingFactory(deviceKeyed, contextProvider, 8);

    DescriptorFactory descriptorFactory = new DescriptorFactory(descriptorModule, 4);
    BindingFactory descriptorBinding = new BindingFactory(descriptorFactory, contextProvider, 7);

    ViewFactory viewFactory = new ViewFactory(descriptorModule, parent.viewProvider, 1);
    SwitchSupplier viewSwitch = new SwitchSupplier(viewFactory, contextProvider, 29);

    GroupFactory inputGroup = new GroupFactory(parent.inputModule, parent.inputProvider, sharedConfigProvider, 3);

    ServiceFactory settingsService = new ServiceFactory(baseModule, descriptorModule, settingsModule, 4);
    BindingFactory settingsBinding = new BindingFactory(settingsService, contextProvider, 12);

    FeatureFactory outputFeature = new FeatureFactory(parent.outputModule, parent.outputProvider, sharedConfigProvider, contextProvider, 1);
    KeyedFactory baseCollectionKeyed = new KeyedFactory(baseModule, 3);
    BindingFactory baseCollection = new BindingFactory(baseCollectionKeyed, baseModule, 6);

    FeatureFactory exportFeature = new FeatureFactory(parent.exportModule, parent.exportProvider, sharedConfigProvider, contextProvider, 3);
    ModuleFactory baseModuleFactory = new ModuleFactory(baseModule, 29);
    BindingFactory baseModuleBinding = new BindingFactory(baseModuleFactory, contextProvider, 2);

    // clockServiceProvider must exist before ServiceFactory2 consumes it, and the resulting
    // dispatcherServiceProvider is shared by the UpdateFactory and the ControllerFactory.
    cv7 clockServiceProvider = cv7.a(
        new ServiceFactory(dispatcherProvider, clockModule, descriptorModule));

    cv7 dispatcherServiceProvider =
        cv7.a(new ServiceFactory2((hv7) dispatcherProvider, clockServiceProvider,
            1));

    UpdateFactory dispatcherUpdate = new UpdateFactory(dispatcherServiceProvider, 14);

    cv7 clockPairProvider =
        cv7.a(new PairFactory(baseModule, clockModule, 11));

    cv7 bufferProvider = parent.bufferProvider;
    cv7 channelProvider = parent.channelProvider;
    // ControllerFactory draws on both dispatcher providers, the clock pair, the descriptor module,
    // the shared assembly provider and the parent buffer and channel providers; bufferProvider is
    // reused by the buffer ManagerFactory below.
    ControllerFactory controller = new ControllerFactory(baseModule, dispatcherUpdate,
        parent.uiProvider,
        dispatcherServiceProvider, clockPairProvider, descriptorModule, assemblyProvider, bufferProvider, channelProvider);

    ServiceFactory channelService = new ServiceFactory(dispatcherProvider, descriptorModule, channelProvider, 1);

    // The third config supplier, with integer 2, is used only through extraConfigFactory in the
    // binding list.
    cv7 extraConfigProvider = cv7.a(
        new AdConfigValueSupplier(config, 2));

    ModuleFactory extraConfigFactory = new ModuleFactory(extraConfigProvider, 28);

    DescriptorValueFactory descriptorValue = new DescriptorValueFactory(descriptor, 0);

    WrappingFactory descriptorValueWrapper = new WrappingFactory(descriptorValue, 21);

    InstanceBindingFactory emptyInstanceBinding = new InstanceBindingFactory(emptyInstance, 3);

    ViewFactory clockView = new ViewFactory(descriptorModule, clockModule, 2);

    // stateHostProvider wraps the parent state provider with base, descriptor and channel inputs;
    // ServiceFactory2 then pairs it with contextProvider.
    cv7 stateHostProvider = cv7.a(new HostFactory(parent.stateProvider, baseModule, descriptorModule, channelProvider));

    ServiceFactory2 stateService = new ServiceFactory2(stateHostProvider, (hv7) contextProvider, 12);

    cv7 clientModuleProvider = cv7.a(new ModuleFactory(clientProvider, 26));

    AssemblyFactory clientAssembly = new AssemblyFactory(contextProvider, configValueProvider, parent.timerProvider,
        descriptorSwitchProvider, descriptorModule, clientModuleProvider, clientProvider, parent.versionProvider);

    AdapterFactory descriptorAdapter = new AdapterFactory(descriptorProvider, 11);

    GroupFactory bridgeGroup = new GroupFactory(baseModule, bridgeProvider, contextProvider, 2);

    ModuleFactory metricsBaseFactory = new ModuleFactory(baseModule, 25);

    AggregateFactory metricsAggregate = new AggregateFactory(parent.metricsModule, baseModule, contextProvider,
        metricsBaseFactory, descriptorModule, settingsModule);

    // The arguments 39 and 2 match what follows: 39 additions through p and 2 through t, 41 in
    // all; v then produces the iv7 set.
    y96 bindings = new y96(39, 2);
    bindings.p(sourceBinding);
    bindings.p(baseBinding);
    bindings.p(clientBinding);
    bindings.p(baseStateBinding);
    bindings.p(policyGroup);
    bindings.p(routingFeature);
    bindings.p(cacheFeature);
    bindings.p(sourcePair);
    bindings.p(mediaFeature);
    bindings.p(queuePair);
    bindings.p(poolGroup);
    bindings.p(filterBinding);
    bindings.p(parserBinding);
    bindings.p(contextKeyed);
    bindings.p(trackerBinding);
    bindings.p(syncFeature);
    bindings.p(baseEventBinding);
    bindings.p(instanceBinding);
    bindings.p(authBinding);
    bindings.t(contextCollection);
    bindings.p(deviceBinding);
    bindings.p(descriptorBinding);
    bindings.p(viewSwitch);
    bindings.p(inputGroup);
    bindings.p(settingsBinding);
    bindings.p(outputFeature);
    bindings.t(baseCollection);
    bindings.p(exportFeature);
    bindings.p(baseModuleBinding);
    bindings.p(controller);
    bindings.p(channelService);
    bindings.p(extraConfigFactory);
    bindings.p(descriptorValueWrapper);
    bindings.p(emptyInstanceBinding);
    bindings.p(clockView);
    bindings.p(stateService);
    // parent.extraBinding is the only list entry taken from the parent as is rather than built in
    // this constructor.
    bindings.p(parent.extraBinding);
    bindings.p(clientAssembly);
    bindings.p(descriptorAdapter);
    bindings.p(bridgeGroup);
    bindings.p(metricsAggregate);
    iv7 allBindings = bindings.v();

    // first is assigned here, not at the end, because the SetBindingFactory on the next line takes
    // it as an argument.
    first = cv7.a(new KeyedFactory(parent.displayProvider, 12));
    SetBindingFactory allBindingsFactory = new SetBindingFactory(baseModule, allBindings, first);

    // The buffer task set has no entries in its first list and one in its second, the TaskFactory
    // over the buffer manager; it reaches RuntimeFactory as taskSetProvider.
    ManagerFactory bufferManager = new ManagerFactory(dispatcherProvider, bufferProvider, descriptorModule, descriptorProvider, 6);
    cv7 bufferManagerProvider = cv7.a(bufferManager);
    cv7 bufferTaskProvider = cv7.a(new TaskFactory(bufferManagerProvider, 22));

    List noIndividualBindings = Collections.EMPTY_LIST;
    List taskCollections = new ArrayList<>(1);
    taskCollections.add(bufferTaskProvider);
    iv7 taskSet = new iv7(noIndividualBindings, taskCollections);
    cv7 taskSetProvider = cv7.a(new MultibindingFactory(taskSet, 16));

    MetricsModule metricsModule = parent.metricsModule;
    // RuntimeFactory gathers the root provider, the root link, the defaultProvider and base
    // ModuleFactory shared with the composite, the all-bindings factory and the task set; it stays
    // unwrapped and goes straight into the final ManagerFactory.
    RuntimeFactory runtime = new RuntimeFactory(rootProvider, (hv7) settingsModule, (hv7) parent.inflaterProvider,
        baseFactory, (hv7) parent.journalProvider, rootLinkProvider, (hv7) metricsModule, defaultProvider,
        allBindingsFactory, descriptorModule, taskSetProvider);

    cv7 flowProvider = cv7.a(new FlowFactory(assemblyProvider, parent.updateProvider, descriptorProvider, 1));
    cv7 flowTaskProvider = cv7.a(new TaskFactory(flowProvider, 0));
    FrameFactory frame = new FrameFactory(baseModule, descriptorModule, settingsModule,
        metricsModule, parent.handlerProvider, parent.displayProvider, deviceProvider);
    cv7 frameProvider = cv7.a(frame);
    cv7 frameUpdateProvider = cv7.a(new UpdateFactory(frameProvider, 12));
    cv7 eventModuleProvider = cv7.a(new ModuleFactory(parent.eventProvider, 16));

    BundleFactory bundle = new BundleFactory(assemblyProvider, parent.storeProvider, baseModule, 1);
    cv7 bundleProvider = cv7.a(bundle);
    cv7 bundleForwardProvider = cv7.a(new ForwardingFactory(bundleProvider, 19));
    PairFactory mapperPair = new PairFactory(baseModule, parent.mapperProvider, 5);
    cv7 mapperPairProvider = cv7.a(mapperPair);
    AdapterFactory mapperAdapter = new AdapterFactory(mapperPairProvider, 7);
    cv7 mapperAdapterProvider = cv7.a(mapperAdapter);

    // The output set holds five providers in its first list, in order flow task, frame update,
    // event module, bundle forward, mapper adapter, and none in its second.
    List outputBindings = new ArrayList<>(5);
    List noOutputCollections = Collections.EMPTY_LIST;
    outputBindings.add(flowTaskProvider);
    outputBindings.add(frameUpdateProvider);
    outputBindings.add(eventModuleProvider);
    outputBindings.add(bundleForwardProvider);
    outputBindings.add(mapperAdapterProvider);
    iv7 outputSet = new iv7(outputBindings, noOutputCollections);
    cv7 outputSetProvider = cv7.a(new MultibindingFactory(outputSet, 23));
    // second is the graph's root: a ManagerFactory over rootProvider, the layout wrapper, the
    // runtime factory and the output set, wrapped in cv7.a.
    ManagerFactory rootManager = new ManagerFactory(rootProvider, layoutWrapper, runtime, outputSetProvider, 0);
    second = cv7.a(rootManager);
  }
}

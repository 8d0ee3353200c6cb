package unnamed;

import javax.inject.Provider;

/**
 * Builds the app component's child components over the parent's modules and app-wide providers:
 * the application context, the shared preferences, the data module's repository executor and the
 * config, repository and client providers.
 */
public final class ComponentFactory {
    public final ApplicationContextModule applicationContextModule;
    public final SharedPreferencesModule sharedPreferencesModule;
    public final Provider executorProvider;
    public final Provider configProvider;
    public final Provider repositoryProvider;
    public final Provider clientProvider;

    public ComponentFactory(ApplicationContextModule applicationContextModule, SharedPreferencesModule sharedPreferencesModule,
            Provider executorProvider, Provider configProvider, Provider repositoryProvider, Provider clientProvider) {
        this.applicationContextModule = applicationContextModule;
        this.sharedPreferencesModule = sharedPreferencesModule;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }
}

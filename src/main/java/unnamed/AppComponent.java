/*
 * Gathers the app's three modules and wraps three raw providers so the component factories can
 * share them. Nothing here calls any of the providers.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The app's dependency-injection root: its modules and the app-wide providers, each asked once
 * (DoubleCheckProvider), that the component factories are built over.
 */
public final class AppComponent {
    public final ApplicationContextModule applicationContextModule;
    public final DataModule dataModule;
    public final SharedPreferencesModule sharedPreferencesModule;
    public final DoubleCheckProvider configProvider;
    public final DoubleCheckProvider repositoryProvider;
    public final DoubleCheckProvider clientProvider;

    public AppComponent(ApplicationContextModule applicationContextModule, DataModule dataModule,
            SharedPreferencesModule sharedPreferencesModule, Provider configProvider,
            Provider repositoryProvider, Provider clientProvider) {
        this.applicationContextModule = applicationContextModule;
        this.dataModule = dataModule;
        this.sharedPreferencesModule = sharedPreferencesModule;
        // The raw constructor providers are not stored, so the rest of the component can only
        // reach config, repository and client through these wrapped fields.
        this.configProvider = DoubleCheckProvider.provider(configProvider);
        this.repositoryProvider = DoubleCheckProvider.provider(repositoryProvider);
        this.clientProvider = DoubleCheckProvider.provider(clientProvider);
    }
}

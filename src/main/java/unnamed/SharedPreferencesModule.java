package unnamed;

/** The module of the app's component that the shared-preferences providers are made over. */
public final class SharedPreferencesModule {
}

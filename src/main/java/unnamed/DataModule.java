package unnamed;

/** The module of the app's component that the data providers (the database and its repositories) are made over. */
public final class DataModule {
}

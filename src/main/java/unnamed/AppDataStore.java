/*
 * Opens a preferences-style data store for the file named by fileName and offers blocking reads
 * and updates over it. The constructor assembles the store once under delegate.lock: file-backed
 * storage with a preferences codec and coordinator, one init task that runs the migrations list,
 * and a core bound to a coroutine scope, all wrapped in PreferenceStore. updateData and getData
 * each hand a suspend block to CoroutineHelpers.runBlockingOn, so the calling thread waits until
 * that call returns.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class AppDataStore {
    /**
     * Describes the delegated dataStore property by its getter signature; this class builds the
     * reference but never reads it.
     */
    public static final PropertyHandle[] $$delegatedProperties = {new PropertyRef(CallableRef.NO_RECEIVER, AppDataStore.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};
    /**
     * Set once at the end of the constructor to whatever store the delegate holds.
     */
    public final PreferenceStore dataStore;
    public final String fileName;
    public final ThreadLocal threadLocal;

    public AppDataStore(Context context, String fileName) {
        this.fileName = fileName;
        this.threadLocal = new ThreadLocal<>();
        Object defaultHandler = CorruptionHandler.DEFAULT;
        // The same function type is built twice with different selector values: the one with 0
        // goes into the corruption handler, and the one with 1 is later invoked with the
        // application context to produce the migrations list.
        AppDataStoreFunction corruptionFunction = new AppDataStoreFunction(this, 0);
        CorruptionHandler corruptionHandler = new CorruptionHandler(corruptionFunction, 19);
        AppDataStoreFunction migrationsFunction = new AppDataStoreFunction(this, 1);
        BackgroundDispatcher ioDispatcher = DispatcherRegistry.ioDispatcher;
        BaseContext baseContext = BaseContext.INSTANCE;
        ParentJob parentJob = new ParentJob(null);
        // The scope joins BaseContext with a new ParentJob that has no parent, so the store's
        // coroutines run under a job of their own.
        ScopeHandle scope = ScopeFactory.create(ContextHelpers.combine(baseContext, parentJob));
        DataStoreDelegate delegate = new DataStoreDelegate(fileName, corruptionHandler, migrationsFunction, scope);
        PreferenceStore store = (PreferenceStore) delegate.instance;
        // The instance is checked once without the lock and again under delegate.lock, so only one
        // thread builds the store for this delegate.
        if (store == null) {
            synchronized (delegate.lock) {
                if ((PreferenceStore) delegate.instance == null) {
                    // The migrations and the file producer get the application context, not the
                    // context passed in.
                    Context applicationContext = context.getApplicationContext();
                    List migrations = (List) migrationsFunction.invoke(applicationContext);
                    FileProducer fileProducer = new FileProducer(applicationContext, delegate, 0);
                    Object activeFiles = FileBackedStorage.activeFiles;
                    PreferencesCodec codec = PreferencesCodec.INSTANCE;
                    FileSupplier fileSupplier = new FileSupplier(fileProducer, 2);
                    CoordinatorFactory coordinatorFactory = CoordinatorFactory.INSTANCE;
                    FileBackedStorage storage = new FileBackedStorage(codec, coordinatorFactory, fileSupplier);
                    List initTasks = ListUtils.listOf(new SuspendBlock(migrations, null, 6));
                    StoreCore core = new StoreCore(storage, initTasks, corruptionHandler, scope);
                    PreferenceStore innerStore = new PreferenceStore(core);
                    // The built store is wrapped a second time before it is published, so later
                    // readers of delegate.instance get the outer wrapper.
                    delegate.instance = new PreferenceStore(innerStore);
                }
                store = (PreferenceStore) delegate.instance;
            }
        }
        this.dataStore = store;
    }

    public final void updateData(StoreUpdate update) {
        // The snapshot the block produces is dropped, so callers get only the side effect of the
        // update.
        SuspendBlock block = new SuspendBlock(this, update, null, 10);
        PreferencesSnapshot snapshot = (PreferencesSnapshot) CoroutineHelpers.runBlockingOn(BlankContext.INSTANCE, block);
    }

    public final Object getData(PreferenceKey key, Long defaultValue) {
        // The key and fallback value go into the block; getData returns whatever the blocking run
        // returns.
        ReadBlock block = new ReadBlock(this, key, defaultValue, null);
        return CoroutineHelpers.runBlockingOn(BlankContext.INSTANCE, block);
    }
}

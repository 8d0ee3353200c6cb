/*
 * Immutable holder that bundles an executor, a backend registry, a work scheduler and two SQLite
 * event stores for the transport runtime. Each is set once in the constructor and exposed as a
 * public final field, and the class has no behaviour of its own.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ClientComponents {

    /**
     * The logger is named after TransportRuntime, not this class, so its records appear under that name.
     */
    public static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry store;
    public final WorkScheduler config;
    /**
     * Despite their names, readExecutor and writeExecutor both hold SQLiteEventStore instances,
     * not executors.
     */
    public final SQLiteEventStore readExecutor;
    public final SQLiteEventStore writeExecutor;

    /**
     * Stores each argument exactly as passed, with no null checks.
     */
    public ClientComponents(Executor executor, BackendRegistry store, WorkScheduler config, SQLiteEventStore readExecutor, SQLiteEventStore writeExecutor) {
        this.executor = executor;
        this.store = store;
        this.config = config;
        this.readExecutor = readExecutor;
        this.writeExecutor = writeExecutor;
    }

}

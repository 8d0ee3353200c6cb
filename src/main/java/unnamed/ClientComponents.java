package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Groups the executor, store, config and read/write executors. Every field is final and set once
 * by the constructor.
 */
public final class ClientComponents {

    /**
     * The logger is named after jn3, not this class, so its records appear under that name.
     */
    public static final Logger LOG = Logger.getLogger(jn3.class.getName());
    public final Executor executor;
    public final o42 store;
    public final m08 config;
    public final sw2 readExecutor;
    public final sw2 writeExecutor;

    public ClientComponents(Executor executor, o42 store, m08 config, sw2 readExecutor, sw2 writeExecutor) {
        this.executor = executor;
        this.store = store;
        this.config = config;
        this.readExecutor = readExecutor;
        this.writeExecutor = writeExecutor;
    }

}

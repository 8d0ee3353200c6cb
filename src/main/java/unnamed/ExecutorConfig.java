package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class ExecutorConfig {
    public final File cacheDir;
    public final ExecutorService executor;
    public final NetworkConfig config;
    public final SignalFunction scheduler;

    public ExecutorConfig(File file, ExecutorService executorService, NetworkConfig config, SignalFunction signalFunction) {
        this.cacheDir = file;
        this.executor = executorService;
        this.config = config;
        this.scheduler = signalFunction;
    }
}

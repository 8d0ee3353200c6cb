/*
 * Immutable bundle of a cache directory, an executor service, a NetworkConfig and an
 * AsyncFunction, each assigned once in the constructor and exposed as a public final field.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class ExecutorConfig {
    public final File cacheDir;
    public final ExecutorService executor;
    public final NetworkConfig config;
    public final AsyncFunction scheduler;

    public ExecutorConfig(File file, ExecutorService executorService, NetworkConfig config, AsyncFunction signalFunction) {
        this.cacheDir = file;
        this.executor = executorService;
        this.config = config;
        this.scheduler = signalFunction;
    }
}

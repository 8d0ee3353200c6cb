/*
 * A Future to which listeners can be attached, each with an executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}

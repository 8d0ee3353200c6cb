/*
 * Source of a listenable future paired with an integer priority.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface PrioritizedFutureSource {
    ListenableFuture fetchFuture();

    int getPriority();
}

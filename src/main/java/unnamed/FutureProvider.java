/*
 * Exposes a ListenableFuture that callers obtain through getFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider {
    ListenableFuture getFuture();
}

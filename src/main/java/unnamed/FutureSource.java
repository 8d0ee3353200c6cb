/*
 * Exposes a ListenableFuture together with the task handle behind it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSource extends CryptoOperations {
    ListenableFuture getFuture();

    ListenableFutureTask getHandle();
}

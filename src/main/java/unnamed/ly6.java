package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Ads SDK internal (shrunk name): a signal source; a() starts a fetch.
 */
public interface ly6 {
    ListenableFuture a();
}

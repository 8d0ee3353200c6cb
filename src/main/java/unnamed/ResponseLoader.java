package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads the ad response for a request.
 */
public interface ResponseLoader {
    ListenableFuture load(AdRequestParams params);
}

package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

/**
 * Future steps of the ad loader: UNWRAP_CAUSE fails with the cause of an ExecutionException (so
 * the error inside reaches the handlers), TO_RESPONSE takes the loaded value as the response.
 */
public final class FutureFunctions {
    public static final AsyncFunction UNWRAP_CAUSE = error -> {
        Throwable cause = ((Throwable) error).getCause();
        return Futures.immediateFailedFuture(cause != null ? cause : (Throwable) error);
    };
    public static final AsyncFunction TO_RESPONSE = Futures::immediateFuture;

    private FutureFunctions() {
    }
}

package unnamed;

/**
 * Receives the raw error message of a failed sign-in backend call.
 */
public interface ErrorSink {
    void onError(String message);
}

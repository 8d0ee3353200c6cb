package unnamed;

/**
 * Told that a load failed, with the failure.
 */
public interface LoadFailureCallback {
    void onFailure(LoadFailure error);
}

package unnamed;

/**
 * Told when loading a script engine has ended without success.
 */
public interface EngineLoadCallback {
    void onCompleted();
}

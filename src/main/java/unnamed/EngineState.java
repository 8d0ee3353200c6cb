package unnamed;

/**
 * The states of an Engine; SHUTDOWN once it is shut down, TERMINATED once its last transport is gone.
 */
public enum EngineState {
    SHUTDOWN,
    TERMINATED
}

package unnamed;

/**
 * Owns transports and connections: their connection manager and their engine.
 */
public final class ConnectionOwner {
    public final Object manager;
    public final Engine engine;

    public ConnectionOwner(Object manager, Engine engine) {
        this.manager = manager;
        this.engine = engine;
    }
}

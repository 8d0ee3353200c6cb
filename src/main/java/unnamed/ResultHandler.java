package unnamed;

/** Told how a background task ended: its result, or the exception that stopped it. */
public interface ResultHandler {
    void handleVoid(Object result);

    void logMigrationFailure(Exception exception);
}

package unnamed;

/** A board that could not be read from the database; the cause is the exception that stopped the load. */
public final class LoadException extends Exception {
    public LoadException(Exception cause) {
        super(cause);
    }
}

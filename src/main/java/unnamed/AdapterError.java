package unnamed;

/**
 * A mediation adapter's failure: its message and the numeric error code that the adapter status
 * report sends as "arec".
 */
public final class AdapterError extends Exception {
    public final int errorCode;

    public AdapterError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}

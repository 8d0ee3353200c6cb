package unnamed;

/** How a connection to a remote service ended: 0 is success, any other code a failure. */
public final class ConnectionOutcome {
    public final int statusCode;
    public final String message;

    public ConnectionOutcome(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}

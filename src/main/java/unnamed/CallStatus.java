package unnamed;

/**
 * The outcome of a remote call: a code (0 OK, 2 UNKNOWN, ...), an optional description and the
 * exception that caused it. Immutable: the with* methods return a changed copy.
 */
public final class CallStatus {
    public static final CallStatus UNKNOWN = new CallStatus(2, null, null);

    public final int code;
    public final String description;
    public final Throwable cause;

    public CallStatus(int code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public final CallStatus withCause(Throwable cause) {
        return new CallStatus(this.code, this.description, cause);
    }

    public final CallStatus withDescription(String description) {
        return new CallStatus(this.code, description, this.cause);
    }
}

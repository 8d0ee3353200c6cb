package unnamed;

/** An error delivered as a result: its code and message. */
public final class ErrorData {
    public final int code;
    public final String message;

    public ErrorData(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

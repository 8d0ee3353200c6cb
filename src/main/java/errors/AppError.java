package errors;

/** A failed step of the older generation's interactors, with what went wrong. */
public class AppError {
    private final String message;

    public AppError(String message) {
        this.message = message;
    }

    public AppError(Throwable cause) {
        this(cause.getMessage());
    }

    public String getMessage() {
        return message;
    }
}

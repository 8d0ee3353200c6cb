package unnamed;

/** A reply of the account service that could not be read (SharedUtils.parseErrorMessage). */
public final class AuthApiException extends Exception {
    public AuthApiException(String message) {
        super(message);
    }

    public AuthApiException(String message, Throwable cause) {
        super(message, cause);
    }
}

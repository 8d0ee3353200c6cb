package unnamed;

/** An ad error as the app is told of it: its code, its domain, its message and the error that caused it. */
public class AdErrorInfo {
    public final int code;
    public final String domain;
    public final String message;
    public final AdErrorInfo cause;

    public AdErrorInfo(int code, String domain, String message, AdErrorInfo cause) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
    }
}

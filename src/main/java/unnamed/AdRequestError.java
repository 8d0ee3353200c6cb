package unnamed;

/**
 * An ad request that could not be served; the code names the reason. The fallback loader runs
 * when the first load fails with this error.
 */
public final class AdRequestError extends Exception {
    public final int code;

    public AdRequestError(int code) {
        super("Ad request failed with code " + code);
        this.code = code;
    }
}

package unnamed;

/** The outcome of an account action: success, or the error it failed with. */
public final class ActionResult {
    public final boolean success;
    public final AuthErrorType error;

    private ActionResult(boolean success, AuthErrorType error) {
        this.success = success;
        this.error = error;
    }

    public static ActionResult success() {
        return new ActionResult(true, null);
    }

    public static ActionResult of(AuthErrorType error) {
        return new ActionResult(false, error);
    }
}

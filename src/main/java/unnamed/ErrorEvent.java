package unnamed;

/** An error report carrying its code (0 while no error has been recorded). */
public final class ErrorEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}

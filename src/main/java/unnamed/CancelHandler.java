package unnamed;

/** Run when a suspended call is cancelled. */
public interface CancelHandler {
    void invoke(Throwable cause);
}

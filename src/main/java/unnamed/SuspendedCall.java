package unnamed;

/**
 * A suspended coroutine waiting for a result: it is resumed with a value or a failure, or
 * cancelled, and runs a cancel handler when asked.
 */
public interface SuspendedCall {
    void resumeWith(Object result);

    boolean cancel(Throwable cause);

    void invokeHandler(CancelHandler handler);
}

/*
 * Failure state carrying its cause; a null cause throws NullPointerException at getClass.
 */
package unnamed;

public final class FailureResult extends StoreState {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        super(Integer.MAX_VALUE);
        cause.getClass();
        this.cause = cause;
    }
}

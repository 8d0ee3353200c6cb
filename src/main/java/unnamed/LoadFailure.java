package unnamed;

/**
 * A failed load; error is what stopped it, or null.
 */
public final class LoadFailure {
    public final Throwable error;

    public LoadFailure(Throwable error) {
        this.error = error;
    }
}

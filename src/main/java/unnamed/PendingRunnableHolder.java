package unnamed;

/** Holds a runnable waiting to run once; it is cleared when it has run. */
public final class PendingRunnableHolder {
    public Runnable pending;
}

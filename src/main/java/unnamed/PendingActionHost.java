package unnamed;

/** Holds a guarded action and the runnable (DispatchRunnable kind 5) posted to run it. */
public final class PendingActionHost {
    public GuardedAction action;
    public Runnable pendingRunnable;
}

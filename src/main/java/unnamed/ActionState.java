package unnamed;

/** Whether a guarded action was cancelled or has already completed. */
public final class ActionState {
    public volatile boolean cancelled;
    public volatile boolean completed;
}

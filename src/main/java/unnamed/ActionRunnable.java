package unnamed;

/** Kind 11: runs a PendingAction for its DispatchHelper when the handler gets to it. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final DispatchHelper owner;
    public final PendingAction action;

    public ActionRunnable(int kind, DispatchHelper owner, PendingAction action) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        action.run(owner);
    }
}

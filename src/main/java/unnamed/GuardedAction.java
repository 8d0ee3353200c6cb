package unnamed;

/** An action that runs at most once, and not after it was cancelled (see ActionState). */
public final class GuardedAction {
    public final Object state = new ActionState();
    public final Runnable body;

    public GuardedAction(Runnable body) {
        this.body = body;
    }

    public void execute() {
        ActionState actionState = (ActionState) state;
        if (actionState.cancelled || actionState.completed) {
            return;
        }
        actionState.completed = true;
        body.run();
    }
}

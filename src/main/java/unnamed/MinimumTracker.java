package unnamed;

public final class MinimumTracker {
    public StateObserver child;
    public LifecycleState minimum;

    // Dispatches while holding the lower of the current and target state, then adopts the target.
    public final void visitWithMinimum(ModelSource modelSource, LifecycleEvent lifecycleEvent) {
        LifecycleState state = lifecycleEvent.getTargetState();
        LifecycleState lifecycleState = this.minimum;
        // Throws NullPointerException here if minimum was never set.
        lifecycleState.getClass();
        this.minimum = state.compareTo(lifecycleState) < 0 ? state : lifecycleState;
        this.child.onStateChanged(modelSource, lifecycleEvent);
        // The target is adopted only after the child returns. If the child throws, minimum keeps
        // the lower value.
        this.minimum = state;
    }
}

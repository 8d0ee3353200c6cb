package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MinimumTracker {
    public LifecycleEventObserver child;
    public Lifecycle.State minimum;

    // Dispatches while holding the lower of the current and target state, then adopts the target.
    public final void visitWithMinimum(LifecycleOwner modelSource, Lifecycle.Event lifecycleEvent) {
        Lifecycle.State state = lifecycleEvent.getTargetState();
        Lifecycle.State lifecycleState = this.minimum;
        // Throws NullPointerException here if minimum was never set.
        lifecycleState.getClass();
        this.minimum = state.compareTo(lifecycleState) < 0 ? state : lifecycleState;
        this.child.onStateChanged(modelSource, lifecycleEvent);
        // The target is adopted only after the child returns. If the child throws, minimum keeps
        // the lower value.
        this.minimum = state;
    }
}

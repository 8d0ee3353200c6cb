package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Waits for the lifecycle to start, then stops observing and asks the saved-state registry to
 * recreate the saved-state handles on the next recreation.
 */
public final class LifecycleRunnable implements LifecycleEventObserver {
    public final int kind;
    public final Lifecycle lifecycle;
    public final SavedStateRegistry registry;

    public LifecycleRunnable(int kind, Lifecycle lifecycle, SavedStateRegistry registry) {
        this.kind = kind;
        this.lifecycle = lifecycle;
        this.registry = registry;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this);
            registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
        }
    }
}

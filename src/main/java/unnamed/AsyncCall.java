/*
 * Adapts a TacticsAssetLoader to Callable, so its loadTactics result becomes the value of whatever
 * runs this call.
 */
package unnamed;

import com.ralsarex.coachboard.ui.tactics.utils.TacticsAssetLoader;

import java.util.concurrent.Callable;

/** Background load; kind 20 reads the formations (TacticsAssetLoader, R.raw.tactics). */
public final class AsyncCall implements Callable {
    public final Object target;
    public final int kind;

    public AsyncCall(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // The cast throws ClassCastException unless target is a TacticsAssetLoader.
        return ((TacticsAssetLoader) target).loadTactics();
    }
}

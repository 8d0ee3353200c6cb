package unnamed;

import android.content.Context;

import com.ralsarex.coachboard.ui.tactics.utils.TacticsAssetLoader;

/** Where the formations come from: the raw tactics list, read in the background. */
public final class TacticsRepository {
    public final Object source;
    public final Object assetLoader;
    // In its two-slot holder role: a listener slot (FrameScheduler), or the worker queue and the
    // index backfiller (DispatchRunnable kind 22).
    public Object first;
    public Object second;

    public TacticsRepository(Context context) {
        this.source = new Observable();
        this.assetLoader = new TacticsAssetLoader(context);
    }
}

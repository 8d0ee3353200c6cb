package unnamed;

import android.content.Context;

import com.ralsarex.coachboard.ui.tactics.utils.TacticsAssetLoader;

/** Where the formations come from: the raw tactics list, read in the background. */
public final class TacticsRepository {
    public final Object source;
    public final Object assetLoader;

    public TacticsRepository(Context context) {
        this.source = new Observable();
        this.assetLoader = new TacticsAssetLoader(context);
    }
}

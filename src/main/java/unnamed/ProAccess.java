package unnamed;

import android.content.Context;

/**
 * Whether a built-in drill can be loaded at all: the app must carry the drills. Which drills need
 * Pro is decided by the board (index 3 and up).
 */
public final class ProAccess {
    private ProAccess() {
    }

    public static boolean canLoad(Context context) {
        return DrillSettings.hasDefaultDrills(context);
    }
}

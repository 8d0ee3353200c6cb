package unnamed;

import android.content.Context;

import java.io.IOException;

/** Whether the app carries the built-in drills (their pictures under assets/default_drills). */
public final class DrillSettings {
    private DrillSettings() {
    }

    public static boolean hasDefaultDrills(Context context) {
        try {
            String[] files = context.getAssets().list("default_drills");
            return files != null && files.length > 0;
        } catch (IOException e) {
            return false;
        }
    }
}

package unnamed;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The state of the default display for the measurement code: its real size in dp, read again on
 * the executor whenever a display changes (TaskRunnable kind 11).
 */
public final class DisplayTracker {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static float density;
    public static WindowManager windowManager;
    /** The last size read, {width, height} in dp; null until the first read. */
    public static int[] lastState;
    public static DisplayChangeListener displayListener;

    private DisplayTracker() {
    }

    /** Reads the default display's real size; without a window manager or density it keeps the last one. */
    public static void refresh() {
        WindowManager manager = windowManager;
        if (manager == null || density <= 0) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        lastState = new int[] {Math.round(metrics.widthPixels / density), Math.round(metrics.heightPixels / density)};
    }
}

package unnamed;

import android.view.WindowInsetsController;

/**
 * Light status bar on and off through the insets controller (API 30 and later), the form of
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
 */
public final class InsetsHelper {

    private InsetsHelper() {
    }

    public static void setLightBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}

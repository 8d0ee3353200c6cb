package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * System bar setup of API 30 and later, where the insets controller replaces the system UI flags.
 */
public final class SystemUiHelper {

    private SystemUiHelper() {
    }

    /** The API 30 form of SYSTEM_UI_FLAG_LAYOUT_STABLE alone: bars shown, dark icons off. */
    public static void applyStableLayout(WindowInsetsController controller) {
        controller.show(WindowInsets.Type.systemBars());
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}

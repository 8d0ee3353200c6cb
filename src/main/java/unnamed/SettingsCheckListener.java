/*
 * One checkbox listener class serves three settings, chosen by mode: ball visibility, board grid
 * and magnetic grid. Each change updates the fragment's in-memory settings and persists the value
 * under a fixed key through CommonUtils.putToHawk. The first two modes also post an EventBus event
 * for subscribers, while the magnetic grid change posts nothing.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.widget.CompoundButton;

/**
 * Handles checkbox toggle listeners in the settings dialog.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final SettingsFragment fragment;

    public SettingsCheckListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            case 0: {
                // Ball visibility toggle; the stored flag is inverted (checked = ball shown)
                fragment.settings.ballHidden = !isChecked;
                // The stored value matches the inverted flag, so checking the box saves false
                // under PARAMETER_BALL_HIDDEN.
                CommonUtils.putToHawk(!isChecked, "PARAMETER_BALL_HIDDEN");
                EventBus eventBus = EventBus.getDefault();
                BallVisibilityEvent event = new BallVisibilityEvent();
                // The event carries the uninverted value: visible equals isChecked, while
                // ballHidden holds its negation.
                event.visible = isChecked;
                eventBus.post(event);
                break;
            }
            case 1: {
                // Board grid enabled
                fragment.settings.gridEnabled = isChecked;
                CommonUtils.putToHawk(isChecked, "PARAMETER_BOARD_GRID_ENABLED");
                EventBus eventBus = EventBus.getDefault();
                GridModeEvent event = new GridModeEvent();
                event.enabled = isChecked;
                eventBus.post(event);
                break;
            }
            default: {
                // Magnetic grid toggle
                fragment.settings.magneticGridEnabled = isChecked;
                // Only saved. No event is posted, so other components see this change only when
                // they read the setting.
                CommonUtils.putToHawk(isChecked, "PARAMETER_BOARD_MAGNETIC_GRID_ENABLED");
                break;
            }
        }
    }
}

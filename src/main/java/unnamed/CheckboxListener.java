package unnamed;

import android.widget.CompoundButton;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * The "don't ask again" box of the reset dialog (kind 1): while it is ticked the board resets
 * without asking.
 */
public final class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int kind;

    public CheckboxListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.preferences.setInt(checked ? 1 : 0, "don_not_show_reset_alert");
    }
}

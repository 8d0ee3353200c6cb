package unnamed;

import android.view.View;

/**
 * Layout change of a list; kind 1 is the formations list: when its height changes the selected
 * player-count group is scrolled to the top again.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final TacticsListFragment fragment;
    public final int kind;

    public LayoutChangeHandler(TacticsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top == oldBottom - oldTop || fragment.preferences == null) {
            return;
        }
        int count = fragment.preferences.sharedPreferences.getInt("formations_player_count", 11);
        v.post(() -> fragment.selectPlayerCount(count, false));
    }
}

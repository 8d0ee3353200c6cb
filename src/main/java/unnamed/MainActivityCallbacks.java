/*
 * Bundles several main-screen callbacks in one class, and the kind number fixed at construction
 * chooses what each callback does. It serves as a LiveData observer for the settings badge, a
 * popup-menu click handler, a fragment result listener and a tooltip dismiss listener. Every path
 * acts on the shared MainActivity. onHide chains one-time hint tooltips, so dismissing one tip can
 * queue the next through a new instance with another kind.
 */
package unnamed;

import android.graphics.Color;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.settings.SettingsDialogFragment;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.BadgeAwareImageView;

public final class MainActivityCallbacks implements Observer, BundleResultListener, PopupMenu.OnMenuItemClickListener, DismissListener {

    public final MainActivity activity;
    /**
     * Picks the branch in every callback; the meaningful values differ per method, and unmatched
     * kinds fall to each switch's default.
     */
    public final int kind;

    public MainActivityCallbacks(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A null or false value hides the badge, because only Boolean.TRUE passes the equals
        // check.
        Boolean showBadge = (Boolean) value;
        this.activity.settingsButton.setShowBadge(Boolean.TRUE.equals(showBadge));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = this.activity;
        // Kind 3 and all other kinds map item ids differently; kind 3 returns true for every item
        // id.
        switch (this.kind) {
            case 3: {
                int flags = MainActivity.NO_FLAGS;
                // Item 0 clears substitutes, drawing mode and the extra objects menu before the
                // boards fragment opens, so none of them stays active underneath it.
                if (item.getItemId() == 0) {
                    BoardAnimationController controller = activity.playController;
                    controller.activity.hideSubstitutes();
                    controller.activity.exitDrawingMode();
                    controller.activity.hideExtraObjectsMenu();
                    controller.activity.openBoardsFragment();
                } else if (item.getItemId() == 2) {
                    // The dialog is skipped after the state is saved, because a fragment commit
                    // then throws IllegalStateException. It is also skipped while a fragment
                    // tagged formations already exists, which prevents duplicate dialogs.
                    if (!activity.getSupportFragmentManager().isStateSaved() && activity.getSupportFragmentManager().findFragmentByTag("formations") == null) {
                        (new TacticsListFragment()).show(activity.getSupportFragmentManager(), "formations");
                    }
                } else {
                    // Every id other than 0 and 2 lands here, including unknown ones.
                    activity.showTrainingSessionsDialog(false);
                }
                return true;
            }
            default: {
                int flags = MainActivity.NO_FLAGS;
                switch (item.getItemId()) {
                    case 0: {
                        BoardAnimationController controller = activity.playController;
                        controller.activity.hideSubstitutes();
                        MainActivity host = controller.activity;
                        host.skipHints = false;
                        host.setHintsEnabled(true);
                        SettingsDialogFragment fragment = new SettingsDialogFragment();
                        FragmentManager manager = host.getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        // The fragment is added on top of fragmentContainer rather than replacing
                        // its content, and the back stack entry lets Back remove it again.
                        transaction.add(R.id.fragmentContainer, fragment, "settings");
                        transaction.addToBackStack("settings");
                        transaction.commit();
                        return true;
                    }
                    case 1: {
                        BoardAnimationController controller = activity.playController;
                        controller.activity.hideSubstitutes();
                        controller.activity.openMessenger(null, false);
                        return true;
                    }
                    default:
                        // Unknown ids return false, reporting the click as not handled.
                        return false;
                }
            }
        }
    }

    @Override
    public void onResult(String key, Bundle result) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            // Kind 1 shows the training sessions dialog. Every other kind (Coach Pro chosen in the
            // what's-new sheet) opens the paywall.
            case 1:
                final int tab = MainActivity.NO_FLAGS;
                activity.showTrainingSessionsDialog(true);
                return;
            default:
                activity.updateProStatus();
                return;
        }
    }

    @Override
    public void onHide() {
        int kind = this.kind;
        TooltipPosition bottom = TooltipPosition.BOTTOM;
        MainActivity activity = this.activity;
        // Kinds 5 and 7 both show the video exit hint, and kinds 8 and 9 both show the reset-board
        // hint; kind 10, kind 11 and every other kind show a one-time tooltip.
        switch (kind) {
            case 5:
                activity.showVideoExitHint(activity.saveVideoButton);
                return;
            case 7:
                activity.showVideoExitHint(activity.saveVideoButton);
                return;
            case 8:
                activity.showResetBoardHint(activity.resetButton);
                return;
            case 9:
                activity.showResetBoardHint(activity.resetButton);
                return;
            case 10: {
                BadgeAwareImageView button = activity.settingsButton;
                // Any non-zero dont_show_hints value suppresses all three one-time tooltips in
                // this method.
                if (activity.canShowTooltip() &&
                        activity.hintStore.getInt("dont_show_hints") == 0 &&
                        activity.hintStore.getInt("hint_more_settings") == 0) {
                    // The flag is written as 1 before the tooltip shows, so this check fails on
                    // every later call and each hint appears at most once while hintStore keeps
                    // the value.
                    activity.hintStore.putInt(1, "hint_more_settings");
                    TooltipBuilder manager = TooltipBuilder.on(button);
                    TooltipView view = (TooltipView) manager.tooltip;
                    view.setColor(Color.BLACK);
                    view.setPosition(bottom);
                    view.setText(UiUtils.tooltipText(manager, 2, 16.0F, activity, R.string.tipThatsIt));
                    view.setClickToHide(true);
                    // The tooltip closes by itself after 5000 ms (5 seconds), or earlier when
                    // tapped because click-to-hide is on.
                    manager.autoHide(true, 5000L);
                    view.setTooltipAnimation(new TooltipAnimation());
                    manager.show();
                }
                return;
            }
            case 11: {
                FrameLayout container = activity.drawingButtonContainer;
                if (activity.canShowTooltip() &&
                        activity.hintStore.getInt("dont_show_hints") == 0 &&
                        activity.hintStore.getInt("hint_drawing") == 0) {
                    activity.hintStore.putInt(1, "hint_drawing");
                    TooltipBuilder manager = TooltipBuilder.on(container);
                    TooltipView view = (TooltipView) manager.tooltip;
                    view.setColor(Color.BLACK);
                    // This tip sits above the drawing container with an arrow height of 80, while
                    // the other tips keep the view's default.
                    view.setArrowHeight(80);
                    view.setPosition(TooltipPosition.TOP);
                    view.setText(UiUtils.tooltipText(manager, 2, 16.0F, activity, R.string.tipStartDrawing));
                    view.setClickToHide(true);
                    manager.autoHide(true, 5000L);
                    view.setTooltipAnimation(new TooltipAnimation());
                    // Chains the next hint: when this tooltip calls its hide listener, the kind 8
                    // instance shows the reset-board hint on the reset button.
                    view.setListenerHide(new MainActivityCallbacks(activity, 8));
                    manager.show();
                }
                return;
            }
            default: {
                // The default branch anchors the share tip below the share button.
                ImageView button = activity.shareBoardButton;
                if (activity.canShowTooltip() &&
                        activity.hintStore.getInt("dont_show_hints") == 0 &&
                        activity.hintStore.getInt("hint_share_play") == 0) {
                    activity.hintStore.putInt(1, "hint_share_play");
                    TooltipBuilder manager = TooltipBuilder.on(button);
                    TooltipView view = (TooltipView) manager.tooltip;
                    view.setColor(Color.BLACK);
                    view.setPosition(bottom);
                    view.setText(UiUtils.tooltipText(manager, 2, 16.0F, activity, R.string.share_your_play));
                    view.setClickToHide(true);
                    manager.autoHide(true, 5000L);
                    view.setTooltipAnimation(new TooltipAnimation());
                    manager.show();
                }
            }
        }
    }
}

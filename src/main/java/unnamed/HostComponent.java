package unnamed;

import android.content.Context;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * The dependencies of the main screen, made once its context is available: the preferences, the
 * hint flags, the paywall helper and the board controller with its state, undo history and
 * settings.
 */
public final class HostComponent {
    public final AppPreferences preferences;
    public final HintStore hintStore;
    public final BoardAnimationController boardController;

    public HostComponent(Context context) {
        preferences = new AppPreferences(context);
        hintStore = new HintStore(context);
        boardController = new BoardAnimationController(new TeamContext(), new AnimationFrameState(), new UndoHistory(),
                new AppPreferences2(preferences.prefs));
    }

    public final void inject(MainActivity activity) {
        activity.hostComponent = this;
        activity.preferences = preferences;
        activity.hintStore = hintStore;
        activity.premiumHelper = new PremiumDialogHelper(activity);
        activity.playController = boardController;
    }
}

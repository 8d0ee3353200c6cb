package unnamed;

import android.content.Context;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * The dependencies of the main screen, made once its context is available: the preferences, the
 * hint flags, the paywall helper and the board controller with its state (and the data services
 * it uses), undo history and settings.
 */
public final class HostComponent {
    public final AppPreferences preferences;
    public final HintStore hintStore;
    public final BoardAnimationController boardController;

    public HostComponent(Context context) {
        preferences = new AppPreferences(context);
        hintStore = new HintStore(context);
        AnimationFrameState boardState = new AnimationFrameState();
        // The one-time move of older boards to this version's board size.
        LegacyMigration migration = new LegacyMigration();
        migration.settings = preferences;
        migration.dbHelper = App.instance.getDatabaseHelper();
        boardState.legacyMigration = migration;
        boardController = new BoardAnimationController(new TeamContext(), boardState, new UndoHistory(),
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

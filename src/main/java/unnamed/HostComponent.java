package unnamed;

import android.content.Context;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * The dependencies of the main screen, made once its context is available: the preferences, the
 * hint flags, the paywall helper and the board controller with its state (and the data services
 * it uses: the board repositories and their executor), undo history and settings.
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
        // The board repositories: one database, one executor their tasks run on in turn.
        DatabaseHelper databaseHelper = App.instance.getDatabaseHelper();
        RepositoryExecutor executor = new RepositoryExecutor();
        TeamContext teamContext = new TeamContext();
        PlayerLists playerLists = new PlayerLists(teamContext, databaseHelper);
        BoardEditor boardEditor = new BoardEditor(executor, new TaggedWrapper(databaseHelper, 0), playerLists, teamContext);
        boardEditor.databaseHelper = databaseHelper;
        boardState.boardEditor = boardEditor;
        boardState.drillRepository = boardEditor;
        boardState.saver = new GameSaver(databaseHelper, executor);
        boardState.positions = new BoardContext(databaseHelper, executor);
        boardState.sharedGames = new SharedGameRepository(databaseHelper, executor, playerLists);
        boardState.playerRepository = new PlayerRepository(databaseHelper, executor);
        boardController = new BoardAnimationController(teamContext, boardState, new UndoHistory(),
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

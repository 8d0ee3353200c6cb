package unnamed;

import android.widget.Toast;

import com.ralsarex.coachboard.app.App;

/**
 * The presenter of one team's player list (TeamPlayersListFragment): the repository the players
 * are read from and saved to, and the screen it fills while that screen is started.
 */
public final class PlayerListViewModel {
    public final PlayerRepository repository;
    // Read by the reorder callback (CallbackHolder kind 7) for new_board_mode.
    public final AppPreferences preferences = new AppPreferences(App.instance);
    public TeamPlayersListFragment view;

    public PlayerListViewModel() {
        this(new PlayerRepository(App.instance.getDatabaseHelper(), new RepositoryExecutor()));
    }

    public PlayerListViewModel(PlayerRepository repository) {
        this.repository = repository;
    }

    /** Attaches the screen and loads its team's players into it. */
    public final void attachView(TeamPlayersListFragment view) {
        this.view = view;
        view.loadPlayers(false);
    }

    /** Shows the error's text as a short toast while a screen is attached. */
    public final void showError(ErrorMessage error) {
        if (this.view != null && this.view.getContext() != null) {
            Toast.makeText(this.view.getContext(), error.messageRes, Toast.LENGTH_SHORT).show();
        }
    }
}

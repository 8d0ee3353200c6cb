package unnamed;

import java.util.List;

/**
 * Puts a team's loaded players into the attached list screen. Mode 0 is the screen's first load
 * (the full-time count is read from the team settings then); mode 1 a reload. When a player was
 * just added the list scrolls to its end.
 */
public final class PlayersLoadedHandler {
    public final PlayerListViewModel presenter;
    public final boolean playerAdded;
    public final int mode;

    public PlayersLoadedHandler(PlayerListViewModel presenter, boolean playerAdded, int mode) {
        this.presenter = presenter;
        this.playerAdded = playerAdded;
        this.mode = mode;
    }

    public final void onPlayersLoaded(List players) {
        TeamPlayersListFragment view = presenter.view;
        if (view == null) {
            return;
        }
        PlayerListAdapter adapter = view.playersAdapter;
        if (mode == 0) {
            TeamContext teams = view.teamState;
            adapter.fullTimeCount = view.getSelectedTeamId() == teams.getSecondTeamId()
                    ? teams.readSecondTeamPlayersCount() : teams.readFirstTeamPlayersCount();
            view.firstLoad = false;
        }
        adapter.items.clear();
        adapter.items.addAll(players);
        adapter.notifyDataSetChanged();
        if (playerAdded && !players.isEmpty()) {
            view.playersList.scrollToPosition(players.size() - 1);
        }
    }
}

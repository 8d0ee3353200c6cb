/*
 * Loads one team's players for the list, and after a drag writes each player's list index back as
 * its order. The team A and B loaders differ only in which full-time count they read from
 * BoardPreferences, and a load without counts ignores that count. Failures show a message id
 * instead of reaching the caller.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import com.j256.ormlite.dao.Dao;
import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Player;

import java.sql.SQLException;
import java.util.List;

import preferences.BoardPreferences;

/**
 * Presenter of a team's players list: loads the players in their order, with how many of them
 * play on the side (team A or B) of the board, and stores a new order after a drag.
 */
public class TeamPlayersPresenter {
    public interface TeamPlayersView {
        void showMessage(int messageId);

        void showPlayers(List<Player> players);

        void showPlayersWithCounts(List<Player> players, int fullTimePlayersCount, int hiddenPlayersCount);
    }

    private final BoardPreferences preferences = new BoardPreferences();
    private TeamPlayersView view;

    public void attachView(TeamPlayersView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadTeamAPlayers(int teamId, boolean withCounts) {
        loadPlayers(teamId, withCounts, preferences.getFirstTeamPlayersCount());
    }

    public void loadTeamBPlayers(int teamId, boolean withCounts) {
        loadPlayers(teamId, withCounts, preferences.getSecondTeamPlayersCount());
    }

    private void loadPlayers(int teamId, boolean withCounts, int fullTimeCount) {
        try {
            List<Player> players = App.getInstance().getDatabaseHelper().getPlayersForTeam(teamId);
            if (view == null) {
                return;
            }
            if (withCounts) {
                // The hidden count is what 11 leaves after the full-time players, floored at zero:
                // a count of 7 gives 4 hidden, a count of 13 gives 0 rather than -2.
                view.showPlayersWithCounts(players, fullTimeCount, Math.max(0, 11 - fullTimeCount));
            } else {
                view.showPlayers(players);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.showMessage(R.string.team_load_error_msg);
            }
        }
    }

    public void savePlayerOrder(int teamId, List players) {
        try {
            Dao dao = App.getInstance().getDatabaseHelper().getPlayerDao();
            // Each player's order becomes its index in the given list, so the list must already be
            // in the new order; a failure stops at that player, leaving earlier ones updated and
            // later ones with their old order.
            for (int order = 0; order < players.size(); order++) {
                Player player = (Player) players.get(order);
                player.setOrder(order);
                dao.update(player);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.showMessage(R.string.change_players_order_error);
            }
        }
    }
}

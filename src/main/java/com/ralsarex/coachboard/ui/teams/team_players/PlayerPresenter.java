/*
 * Backs the player form: loadPlayer fills it from the database, and addPlayer or updatePlayer
 * write the player, then post a bus event and call the view back. Every write runs applyPosition
 * and storeImage before the player row itself, so the stored position name and image match the
 * player by the time the event goes out. SQL failures never reach the caller; they end in
 * showPlayer(null) or onPlayersChanged.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.Position;

import java.sql.SQLException;

import unnamed.PlayerAddedEvent;
import unnamed.PlayerEditedEvent;

/**
 * Presenter of the add / edit player form: a new player goes last in its team; a save stores the
 * photo and the position's name with its id, and tells the players list and the board.
 */
public class PlayerPresenter {
    /**
     * The form screen; onPlayersChanged is called here when a save fails, not only when the list
     * changes.
     */
    public interface PlayerView2 {
        void showPlayer(Player player);

        void onPlayerAdded();

        void onPlayerEdited();

        void onPlayersChanged();
    }

    /**
     * Null while no screen is attached; every callback checks it, so a result that arrives after
     * detachView is dropped even though the database write already happened.
     */
    private PlayerView2 view;

    public void attachView(PlayerView2 view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    private DatabaseHelper db() {
        return App.getInstance().getDatabaseHelper();
    }

    public void loadPlayer(int playerId) {
        try {
            // queryForId gives null for an id with no row, so showPlayer may receive null both for
            // a missing player and for a failed query.
            Player player = (Player) db().getPlayerDao().queryForId(playerId);
            if (view != null) {
                view.showPlayer(player);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.showPlayer(null);
            }
        }
    }

    private void applyPosition(Player player, int positionId) throws SQLException {
        Position position = (Position) db().getPositionDao().queryForId(positionId);
        player.setPositionID(positionId);
        // The position's name is copied into the player beside its id; an id with no stored
        // position leaves an empty name rather than null.
        player.setPosition(position != null ? position.getName() : "");
    }

    private void storeImage(Player player) throws SQLException {
        Image image = player.getImage();
        if (image != null) {
            db().getImageDao().createOrUpdate(image);
        }
    }

    public void addPlayer(String name, int number, String note, int positionId, Image image, int teamId) {
        try {
            Player player = new Player();
            // A player the user adds can be deleted (the seeded line-ups are kept).
            player.setDeletable(true);
            player.setName(name);
            player.setNumber(number);
            player.setNote(note);
            player.setImage(image);
            applyPosition(player, positionId);
            player.setTeam(db().getTeam(teamId));
            // Orders count from zero, so the current count is one past the last: with five players
            // ordered 0 to 4, the new one gets 5 and lists last.
            player.setOrder(db().getPlayersForTeam(teamId).size());
            storeImage(player);
            db().getPlayerDao().create(player);
            App.getEventBus().post(new PlayerAddedEvent());
            if (view != null) {
                view.onPlayerAdded();
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onPlayersChanged();
            }
        }
    }

    public void updatePlayer(Player player) {
        try {
            applyPosition(player, player.getPositionID());
            storeImage(player);
            db().getPlayerDao().update(player);
            App.getEventBus().post(new PlayerEditedEvent(player.getId()));
            if (view != null) {
                view.onPlayerEdited();
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onPlayersChanged();
            }
        }
    }
}

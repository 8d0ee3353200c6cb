/*
 * Each operation fetches the position DAO, runs one query or write, and reports to its own success
 * or error view callback; SQL failures never reach the caller. With no view attached only the
 * callback is dropped; the write still happens.
 */
package positions;

import com.j256.ormlite.dao.Dao;
import unnamed.CommonUtils;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Position;

import java.sql.SQLException;

/**
 * Presenter of the add / edit position screen: a new position belongs to the sport on the board
 * (Hawk PARAMETER_BOARD_SPORT) and goes last; an edit renames a stored one.
 */
public class AddPositionPresenter {
    private AddPositionView view;

    public void attachView(AddPositionView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    private Dao positions() throws SQLException {
        return App.getInstance().getDatabaseHelper().getPositionDao();
    }

    public void loadPosition(int positionId) {
        try {
            // queryForId gives null for an unknown id, so onPositionLoaded may receive null; only
            // a database failure calls onPositionLoadError.
            Position position = (Position) positions().queryForId(positionId);
            if (view != null) {
                view.onPositionLoaded(position);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onPositionLoadError();
            }
        }
    }

    public void addPosition(String name, int order) {
        try {
            Object sport = CommonUtils.getFromHawk(0, "PARAMETER_BOARD_SPORT");
            // The stored sport is read with a default of 0, and any stored value that is not a
            // number also falls back to 0, so the sport id is 0 unless a number is stored.
            int sportId = sport instanceof Number ? ((Number) sport).intValue() : 0;
            positions().create(new Position(name, order, sportId));
            if (view != null) {
                view.onPositionAdded();
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onPositionAddError();
            }
        }
    }

    public void editPosition(int positionId, String name, int order) {
        try {
            Position position = (Position) positions().queryForId(positionId);
            if (position == null) {
                // A missing position is raised as an SQLException so it takes the same path to
                // onPositionEditError as a failed update.
                throw new SQLException("No position " + positionId);
            }
            position.setName(name);
            position.setPosOrder(order);
            positions().update(position);
            if (view != null) {
                view.onPositionEdited();
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onPositionEditError();
            }
        }
    }
}

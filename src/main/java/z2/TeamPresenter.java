package z2;

import unnamed.CommonUtils;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Team;

import java.sql.SQLException;

/**
 * Presenter of the add / edit team screen: a new team is stored with its photo and gets the
 * players of the sport on the board (Hawk PARAMETER_BOARD_SPORT); an edit updates name, shape,
 * colour and photo.
 */
public class TeamPresenter {
    private TeamView view;

    public void attachView(TeamView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    private DatabaseHelper db() {
        return App.getInstance().getDatabaseHelper();
    }

    public void loadTeam(int teamId) {
        try {
            Team team = db().getTeam(teamId);
            if (view != null) {
                view.onTeamLoaded(team);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onLoadError();
            }
        }
    }

    public void addTeam(String name, int shape, int color, Image image) {
        try {
            Team team = new Team();
            // A team the user adds can be deleted (only the seeded teams are kept), as DbTask adds one.
            team.setDeletable(true);
            team.setName(name);
            team.setShape(shape);
            team.setColor(color);
            if (image != null) {
                db().getImageDao().create(image);
                team.setImage(image);
            }
            db().getTeamDao().create(team);
            Object sport = CommonUtils.getFromHawk(0, "PARAMETER_BOARD_SPORT");
            db().createPlayers(team, sport instanceof Number ? ((Number) sport).intValue() : 0, true);
            if (view != null) {
                view.onTeamAdded();
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onAddError();
            }
        }
    }

    public void editTeam(int teamId, String name, int shape, int color, Image image) {
        try {
            Team team = db().getTeam(teamId);
            if (team == null) {
                throw new SQLException("No team " + teamId);
            }
            team.setName(name);
            team.setShape(shape);
            team.setColor(color);
            if (image != null) {
                db().getImageDao().create(image);
            }
            team.setImage(image);
            db().getTeamDao().update(team);
            if (view != null) {
                view.onTeamEdited();
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onEditError();
            }
        }
    }
}

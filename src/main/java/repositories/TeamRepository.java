package repositories;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Team;

import java.sql.SQLException;
import java.util.List;

import preferences.BoardPreferences;

/**
 * The teams from the database, and which two of them are on the board (their ids kept in
 * BoardPreferences). The code names it under two packages (repositories, repository); all callers
 * point here.
 */
public class TeamRepository {
    private final BoardPreferences preferences = new BoardPreferences();

    public List<Team> getTeams() throws SQLException {
        return App.getInstance().getDatabaseHelper().getTeams();
    }

    public Team getFirstTeam() throws SQLException {
        return App.getInstance().getDatabaseHelper().getTeam(preferences.getFirstTeamId());
    }

    public Team getSecondTeam() throws SQLException {
        return App.getInstance().getDatabaseHelper().getTeam(preferences.getSecondTeamId());
    }

    public void setTeamOne(Team team) {
        preferences.setTeamOne(team.getId());
    }

    public void setTeamTwo(Team team) {
        preferences.setTeamTwo(team.getId());
    }
}

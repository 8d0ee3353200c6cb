package presenters;

import com.ralsarex.coachboard.data.models.Team;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import preferences.BoardPreferences;
import repositories.TeamRepository;

/**
 * Presenter of the team picker: lists the teams that can go on one side of the board, that is
 * every team but the one already on the other side.
 */
public class TeamPickerPresenter {
    public interface ViewContract {
        void showTeams(List teams);

        void close();
    }

    private final TeamRepository repository = new TeamRepository();
    private final BoardPreferences preferences = new BoardPreferences();
    private ViewContract view;

    public void attachView(ViewContract view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadTeamsForTeamOne() {
        loadTeamsExcept(preferences.getSecondTeamId());
    }

    public void loadTeamsForTeamTwo() {
        loadTeamsExcept(preferences.getFirstTeamId());
    }

    private void loadTeamsExcept(int otherTeamId) {
        try {
            List<Team> teams = new ArrayList<>();
            for (Team team : repository.getTeams()) {
                if (team.getId() != otherTeamId) {
                    teams.add(team);
                }
            }
            if (view != null) {
                view.showTeams(teams);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.close();
            }
        }
    }
}

package z2;

import com.ralsarex.coachboard.data.models.Team;

/** The add / edit team screen, as its presenter sees it. */
public interface TeamView {
    void onTeamLoaded(Team team);

    void onLoadError();

    void onAddError();

    void onEditError();

    void onTeamAdded();

    void onTeamEdited();
}

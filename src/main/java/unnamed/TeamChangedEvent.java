package unnamed;

/**
 * Posted when another team is chosen as the first (team A) or the second team.
 */
public final class TeamChangedEvent {
    public boolean isFirstTeam;


    public TeamChangedEvent(boolean isFirstTeam) {
        this.isFirstTeam = isFirstTeam;
    }
}

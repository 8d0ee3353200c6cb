package unnamed;

/** Posted when another team was put on the board; firstTeam tells which side. */
public class TeamSelectionChangedEvent {
    public final boolean firstTeam;

    public TeamSelectionChangedEvent(boolean firstTeam) {
        this.firstTeam = firstTeam;
    }
}

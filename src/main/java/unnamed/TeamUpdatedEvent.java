package unnamed;

/** Posted when the players of a team on the board changed; firstTeam tells which side. */
public class TeamUpdatedEvent {
    public final boolean firstTeam;

    public TeamUpdatedEvent(boolean firstTeam) {
        this.firstTeam = firstTeam;
    }
}

package unnamed;

/**
 * Posted when the order of a team's players has changed.
 */
public final class PlayersOrderChangedEvent {
    public int teamId;


    public PlayersOrderChangedEvent(int teamId) {
        this.teamId = teamId;
    }
}

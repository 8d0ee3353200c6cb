package unnamed;

/**
 * Posted when the number of players on the field changes for a team.
 */
public final class PlayersCountEvent {
    public int teamId;
    public int count;


    public PlayersCountEvent(int teamId, int count) {
        this.teamId = teamId;
        this.count = count;
    }
}

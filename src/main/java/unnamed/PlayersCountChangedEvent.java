package unnamed;

/** Posted when the number of players of a team on the board was changed. */
public class PlayersCountChangedEvent {
    public final int team;
    public final int count;

    public PlayersCountChangedEvent(int team, int count) {
        this.team = team;
        this.count = count;
    }

    public int getTeam() {
        return team;
    }

    public int getCount() {
        return count;
    }
}

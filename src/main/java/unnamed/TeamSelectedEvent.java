package unnamed;

/**
 * Posted when a team is picked: from the team list (its id), or in the shape picker (its id with
 * the chosen shape and colour).
 */
public class TeamSelectedEvent {
    public final int teamId;
    public final int shape;
    public final int color;

    public TeamSelectedEvent(int teamId) {
        this(teamId, -1, -1);
    }

    public TeamSelectedEvent(int teamId, int shape, int color) {
        this.teamId = teamId;
        this.shape = shape;
        this.color = color;
    }
}

package unnamed;

/** Posted when the shape and colour of a team's markers were changed. */
public class TeamColorSettingsChangedEvent {
    public final int team;
    public final int shape;
    public final int color;

    public TeamColorSettingsChangedEvent(int team, int shape, int color) {
        this.team = team;
        this.shape = shape;
        this.color = color;
    }

    public int getTeam() {
        return team;
    }

    public int getShape() {
        return shape;
    }

    public int getColor() {
        return color;
    }
}

package unnamed;

/**
 * Posted when a team's marker shape and colours change.
 */
public final class TeamColorEvent {
    public int teamId;
    public int primaryColor;
    public int secondaryColor;


    public TeamColorEvent(int teamId, int primaryColor, int secondaryColor) {
        this.teamId = teamId;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}

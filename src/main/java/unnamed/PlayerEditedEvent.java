package unnamed;

/**
 * Posted when a player of a team has been edited and saved.
 */
public final class PlayerEditedEvent {
    public int playerId;


    public PlayerEditedEvent(int playerId) {
        this.playerId = playerId;
    }
}

package unnamed;

/** Posted when a player of a team was edited; the board and player lists refresh that player. */
public class PlayerEditedEvent {
    public final int playerId;

    public PlayerEditedEvent(int playerId) {
        this.playerId = playerId;
    }
}

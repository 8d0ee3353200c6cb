package unnamed;

/** Posted when a player was added to a team; player lists reload. */
public class PlayerAddedEvent {
}

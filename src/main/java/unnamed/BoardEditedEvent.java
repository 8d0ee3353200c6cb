package unnamed;

/** Posted when a saved board was edited and saved again; board lists reload. */
public class BoardEditedEvent {
}

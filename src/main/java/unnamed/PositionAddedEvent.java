package unnamed;

/** Posted when a position was added or edited; position lists reload. */
public class PositionAddedEvent {
}

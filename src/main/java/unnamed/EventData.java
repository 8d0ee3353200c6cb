package unnamed;

/**
 * An event handed to an EventHandler.
 */
public interface EventData {
}

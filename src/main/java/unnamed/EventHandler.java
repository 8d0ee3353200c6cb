package unnamed;

/**
 * Told of each event it is registered for.
 */
public interface EventHandler {
    void onEvent(EventData eventData);
}

package unnamed;

/**
 * Receives the messages of a MessageChannel.
 */
public interface MessageHandler {
}

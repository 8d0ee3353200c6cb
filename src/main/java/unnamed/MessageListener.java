package unnamed;

/**
 * Takes a handler and the raw messages to pass to it.
 */
public interface MessageListener {
    void setListener(MessageHandler listener);

    void onMessage(String message);
}

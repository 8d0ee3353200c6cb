package unnamed;

/**
 * The handler a MessageChannel delivers its messages to.
 */
public interface MessageHandlerImpl extends MessageHandler {
    void handle(Object message);
}

package unnamed;

/**
 * A channel of parsed messages: what is sent goes to the handler set on it.
 */
public class MessageChannel {
    private MessageHandlerImpl handler;

    public void setHandler(MessageHandlerImpl handler) {
        this.handler = handler;
    }

    public void send(Object message) {
        if (handler != null) {
            handler.handle(message);
        }
    }
}

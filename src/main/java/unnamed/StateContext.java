package unnamed;

/**
 * A one-shot connection state: the lock, whether the request was already sent and the connected
 * service it goes to.
 */
public final class StateContext {
    public final Object lock = new Object();
    public boolean done;
    public Object target;
}

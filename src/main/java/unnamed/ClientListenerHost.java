package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners a service client registers with, safe to walk while one is added.
 */
public final class ClientListenerHost {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the trace events given to it, in order.
 */
public final class EventTracker {
    public final List<Object> tracked = new ArrayList<>();

    public synchronized void track(Object event) {
        tracked.add(event);
    }
}

package unnamed;

import java.util.ArrayDeque;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Runs its tasks one at a time in the order they came, on a worker (TaskRunner kind 25) that drains
 * the queue. state: 1 idle, 2 queuing, 3 queued, 4 running; runCount counts the worker's runs.
 */
public final class OrderedExecutor {
    public static final Supplier<Logger> LOGGER = () -> Logger.getLogger(OrderedExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}

package unnamed;

/**
 * A thread waiting on a future, in the future's list of waiters: the thread (null once it stops
 * waiting) and the next waiter.
 */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}

package unnamed;

import java.util.ArrayDeque;

/**
 * A context object whose meaning depends on kind: kind 5 holds the app and its database helper
 * for the screens' tasks, kind 7 a backup read from disk (its database file and images folder),
 * kind 12 an animation load (frame state and load handler), kind 28 the queue of posts waiting
 * for delivery on the main thread.
 */
public final class TaskContext {
    public final int kind;
    public Object wrapper;
    public Object second;
    public final ArrayDeque queue;

    public TaskContext(int kind, Object first, Object second) {
        this.kind = kind;
        this.wrapper = first;
        this.second = second;
        this.queue = null;
    }

    public TaskContext(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.wrapper = first;
        this.second = second;
        this.queue = null;
    }

    public TaskContext(int kind, boolean flag) {
        this.kind = kind;
        this.queue = new ArrayDeque();
    }

    /**
     * Takes the oldest waiting post, or null when none waits.
     */
    public final synchronized QueuedPost poll() {
        return (QueuedPost) this.queue.poll();
    }
}

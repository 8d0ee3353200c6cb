package unnamed;

/**
 * Runs CancellableTasks: once stopped, tasks are skipped; a task that throws reports the error here.
 */
public abstract class TaskScheduler {
    public volatile boolean stopped;

    public abstract void reportError(Exception error, boolean fatal, boolean retry);
}

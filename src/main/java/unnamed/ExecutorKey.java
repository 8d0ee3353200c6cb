/*
 * Pairs a y53 task with an Executor so the pair can sit in hash-based collections. Two keys match
 * whenever they hold the same task object, whatever executor each carries.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Pairs a task with its executor; equality is by task identity only.
 */
public final class ExecutorKey {
    public final y53 task;
    public final Executor executor;

    public ExecutorKey(y53 task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorKey) {
            ExecutorKey key = (ExecutorKey) obj;
            return this.task == key.task;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Delegating to the task's own hashCode stays consistent with identity-based equals. A
        // null task makes this throw NullPointerException.
        return this.task.hashCode();
    }
}

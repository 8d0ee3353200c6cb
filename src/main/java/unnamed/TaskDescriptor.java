/*
 * Future that holds a Task only to describe itself while pending. afterDone drops the task once
 * the future completes, and pendingToString returns an empty string when no task is held.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.AbstractFuture;

public final class TaskDescriptor extends AbstractFuture {

    public Task task;

    @Override
    public final void afterDone() {
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        Task task = this.task;
        return task == null ? "" : task.toString();
    }
}

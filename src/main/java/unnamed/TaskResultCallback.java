/*
 * Bridges state snapshots to a Play services Task: it completes the TaskCompletionSource when a
 * snapshot reaches a finishing state, and it ignores failures.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback implements StateListener {
    public final TaskCompletionSource completionSource;

    public TaskResultCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    // States 3, 4 and 5 complete the task with the snapshot's result.
    @Override // unnamed.StateListener
    public final boolean onResult(StateSnapshot snapshot) {
        int state = snapshot.state;
        // Any other state returns false and leaves the task pending.
        if (state != 3 && state != 4 && state != 5) {
            return false;
        }
        // trySetResult does nothing once the task is complete, so a later finishing snapshot keeps
        // the first result in place, though true is still returned.
        this.completionSource.trySetResult(snapshot.result);
        return true;
    }

    @Override // unnamed.StateListener
    public final boolean onFailure(Exception exc) {
        return false;
    }
}

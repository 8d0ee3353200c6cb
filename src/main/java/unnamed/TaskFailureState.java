package unnamed;

import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.TaskWrapper;

/** A storage task's snapshot base (StorageTask.SnapshotBase): the task it belongs to and the error it ended with, if any. */
public class TaskFailureState {
    public final TaskWrapper task;
    public final StorageException error;

    public TaskFailureState(TaskWrapper task, StorageException error) {
        this.task = task;
        this.error = error;
    }
}

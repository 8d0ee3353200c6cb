/*
 * Failure state that pairs a storage task with the StorageException it failed with, adding nothing
 * to TaskFailureState.
 */
package unnamed;

import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.TaskWrapper;

public final class StorageFailureWrapper extends TaskFailureState {
    public StorageFailureWrapper(TaskWrapper task, StorageException storageException) {
        super(task, storageException);
    }
}

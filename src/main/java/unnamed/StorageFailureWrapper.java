package unnamed;

import com.google.firebase.storage.StorageException;

/**
 * Adds nothing to TaskFailureState and passes the task and exception up.
 */
public final class StorageFailureWrapper extends TaskFailureState {
    public StorageFailureWrapper(StorageTaskHandle task, StorageException storageException) {
        super(task, storageException);
    }
}

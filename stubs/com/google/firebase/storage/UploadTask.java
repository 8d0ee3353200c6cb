// A stand-in for Cloud Storage's upload task (firebase-storage is not served here): the upload is
// done when the task is made, so it is an already finished Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends TaskWrapper<UploadTask.TaskSnapshot> {
    public static class TaskSnapshot {
        final StorageReference reference;
        final long bytes;

        TaskSnapshot(StorageReference reference, long bytes) {
            this.reference = reference;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }

    UploadTask(Task<TaskSnapshot> task) {
        super(task);
    }
}

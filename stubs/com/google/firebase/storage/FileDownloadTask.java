// A stand-in for Cloud Storage's file download task (firebase-storage is not served here): the
// file is copied when the task is made, so it is an already finished Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends TaskWrapper<FileDownloadTask.TaskSnapshot> {
    public static class TaskSnapshot {
        final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }

    FileDownloadTask(Task<TaskSnapshot> task) {
        super(task);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the heap dumps Crashlytics recorded: uploadConfig names the endpoint they go to, uploadTask
 * does the transfers, and pending holds the dumps not yet sent (an entry leaves it once its upload
 * is over).
 */
public final class HeapDumpReporter {
    public final UploadConfig uploadConfig;
    public final CrashTask uploadTask;
    public final List pending = new ArrayList();

    public HeapDumpReporter(UploadConfig uploadConfig, CrashTask uploadTask) {
        this.uploadConfig = uploadConfig;
        this.uploadTask = uploadTask;
    }

    /** The upload of the dump with this handle is over: its entry leaves the pending list. */
    public void uploadFinished(String handle) {
        synchronized (pending) {
            pending.removeIf(entry -> handle.equals(((FileEntry) entry).key));
        }
    }

    /** Where the dumps are sent. */
    public static final class UploadConfig {
        public final Object endpoint;

        public UploadConfig(String endpoint) {
            this.endpoint = endpoint;
        }
    }
}

package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * The heap dump upload task: the folder the dumps are kept in, the app id they are sent for, the
 * client that sends them and the upload under way (one at a time; at first a finished one).
 */
public final class CrashTask {
    public final File directory;
    public final String config;
    public final UploadClient client;
    public Future currentUpload = CompletableFuture.completedFuture(null);

    public CrashTask(File directory, String config, UploadClient client) {
        this.directory = directory;
        this.config = config;
        this.client = client;
    }

    /** The file of the dump with this handle. */
    public File getFile(String handle) {
        return new File(directory, handle);
    }

    /** The address a new dump is pushed to: the endpoint, the app, the count of dumps and the dump's name. */
    public static String buildUploadUrl(String appId, int count, String endpoint, String name) {
        return Uri.parse(endpoint).buildUpon()
                .appendPath(appId)
                .appendQueryParameter("count", String.valueOf(count))
                .appendQueryParameter("name", name)
                .build().toString();
    }

    /** Starts uploads on its scheduler. */
    public static final class UploadClient {
        public final Object scheduler;

        public UploadClient(UploadScheduler scheduler) {
            this.scheduler = scheduler;
        }

        /** A new upload (POST) of the content with these headers, not yet started. */
        public UploadRequest startUpload(String url, UploadHeaders headers, FileContent content, TransferOptions options) {
            return new ResumableUpload(url, "POST", headers, content, null, (UploadScheduler) scheduler, options, false);
        }
    }
}

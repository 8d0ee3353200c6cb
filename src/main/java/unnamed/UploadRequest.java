package unnamed;

import java.util.concurrent.Future;

/** An upload that is set up but not started: progress callbacks are added, then it starts. */
public interface UploadRequest {
    void addCallback(UploadCallback callback, int chunkSize, int intervalMillis);

    Future start();
}

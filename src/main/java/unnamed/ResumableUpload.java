/*
 * Sends a file body over one HttpURLConnection in chunked streaming mode, as a FutureTask run on
 * the upload scheduler. addCallback registers listeners and sets the chunk size and progress
 * interval. transfer streams the file and reports the bytes sent. start then marks the callbacks
 * failed on a non-2xx status or IOException and finishes each. The future yields whether the
 * upload succeeded.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * One upload of a file body over HTTP, sent in chunks on the scheduler. resume marks an upload that
 * continues at the address of an earlier one. The callbacks hear of the bytes sent (at most every
 * intervalMillis) and of the end: a status outside 2xx or an I/O error marks them failed.
 */
public final class ResumableUpload implements UploadRequest {
    public final String url;
    public final String method;
    public final Map headers;
    public final FileContent content;
    public final Object metadata;
    public final UploadScheduler scheduler;
    public final TransferOptions options;
    public final boolean resume;
    public final List callbacks = new ArrayList();
    public int chunkSize = 1048576;
    public int intervalMillis;

    public ResumableUpload(String url, String method, Map headers, FileContent content, Object metadata, UploadScheduler scheduler,
            TransferOptions options, boolean resume) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.content = content;
        this.metadata = metadata;
        this.scheduler = scheduler;
        this.options = options;
        this.resume = resume;
    }

    @Override
    public void addCallback(UploadCallback callback, int chunkSize, int intervalMillis) {
        callbacks.add(callback);
        // Each call overwrites both values, so the last callback added sets them for the whole
        // upload; they are read when transfer starts.
        this.chunkSize = chunkSize;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public Future start() {
        FutureTask task = new FutureTask(() -> {
            boolean ok;
            try {
                ok = transfer();
            } catch (IOException e) {
                // An IOException becomes a false result, so callbacks still hear of the end.
                ok = false;
            }
            for (Object callback : callbacks) {
                // Failure is marked before finish, so a callback knows the outcome when told the
                // upload ended.
                if (!ok) {
                    ((UploadCallback) callback).markFailed();
                }
                ((UploadCallback) callback).finish();
            }
            return ok;
        });
        scheduler.execute(task);
        return task;
    }

    private boolean transfer() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(chunkSize);
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    connection.setRequestProperty((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
                }
            }
            long sent = 0;
            // Starting at 0 makes the first read always report.
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(content.file); OutputStream out = connection.getOutputStream()) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    long now = System.currentTimeMillis();
                    // With intervalMillis 500 and reads 200 ms apart, the first and fourth reads
                    // report; the final total is missed if the last read falls inside an interval.
                    if (now - lastReport >= intervalMillis) {
                        lastReport = now;
                        for (Object callback : callbacks) {
                            ((UploadCallback) callback).onProgress(sent);
                        }
                    }
                }
            }
            // The code is read after the try-with-resources closed the body stream; only 200 to
            // 299 count as success.
            int status = connection.getResponseCode();
            return status >= 200 && status < 300;
        } finally {
            // Runs whether the transfer returned or threw.
            connection.disconnect();
        }
    }
}

package unnamed;

/**
 * Follows one heap dump upload (kind 0 a resumed one, 1 a new one): once it is over, the dump's
 * file is deleted unless the upload failed, and the reporter drops the dump from its pending list.
 */
public final class UploadCallback {
    public final HeapDumpReporter reporter;
    public final String handle;
    public final int kind;
    public FileContent content;
    public boolean failed;
    public long sentBytes;

    public UploadCallback(HeapDumpReporter reporter, String handle, int kind) {
        this.reporter = reporter;
        this.handle = handle;
        this.kind = kind;
    }

    public void onProgress(long sent) {
        this.sentBytes = sent;
    }

    public void markFailed() {
        this.failed = true;
    }

    public void finish() {
        if (!failed && content != null) {
            content.file.delete();
        }
        reporter.uploadFinished(handle);
    }
}

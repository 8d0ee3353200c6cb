package unnamed;

/** A log entry whose logging failed: when it was made and where (CallbackHolder.printLogEntry). */
public final class ErrorHandler {
    public final long timestampNanos;
    public final LogLocation logSite;

    public ErrorHandler(long timestampNanos, LogLocation logSite) {
        this.timestampNanos = timestampNanos;
        this.logSite = logSite;
    }
}

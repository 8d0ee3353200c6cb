/*
 * A stream that has already failed: it holds a non-OK status, and start reports that status at
 * once. Every tracer is told first, then the listener, which receives empty metadata.
 */
package unnamed;

public final class FailedOperationResult extends BaseStream {

    public final CallStatus error;
    public final StreamProgress progress;
    public final StreamTracer[] operations;
    public boolean started;

    public FailedOperationResult(CallStatus error, StreamTracer[] tracers) {
        // Progress defaults to PROCESSED.
        this(error, StreamProgress.PROCESSED, tracers);
    }

    public FailedOperationResult(CallStatus error, StreamProgress progress, StreamTracer[] tracers) {
        // An OK status is rejected, so every instance carries a real error.
        ConfigSource.checkArgument("error must not be OK", !error.isOk());
        this.error = error;
        this.progress = progress;
        this.operations = tracers;
    }

    @Override
    public final void appendInsight(InsightAppender insight) {
        insight.append(this.error, "error");
        insight.append(this.progress, "progress");
    }

    @Override
    public final void start(StreamListener listener) {
        // start may run only once; a second call fails this check before any tracer is notified
        // again.
        ConfigSource.checkState("already started", !this.started);
        this.started = true;
        // Tracers learn of the close before the listener does.
        for (StreamTracer tracer : this.operations) {
            tracer.streamClosed(this.error);
        }
        CallStatus status = this.error;
        StreamProgress progress = this.progress;
        CallMetadata metadata = new CallMetadata();
        listener.closed(status, progress, metadata);
    }
}

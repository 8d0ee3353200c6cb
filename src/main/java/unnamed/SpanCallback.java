package unnamed;

/**
 * Called when a traced span of an ad load is done; kind 2 (the cache-key lookup) records the span
 * as finished with the request's tracer.
 */
public final class SpanCallback {
    public final RequestConfig config;
    public final int kind;

    public SpanCallback(RequestConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    public void onSpanDone(TraceSpan span) {
        config.tracer.end(span);
    }
}

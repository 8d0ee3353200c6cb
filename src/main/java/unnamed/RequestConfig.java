package unnamed;

import java.util.concurrent.Executor;

/**
 * The per-request settings of an ad load's cache path: the span id source, the tracer that times
 * its stages and the executor span listeners run on.
 */
public final class RequestConfig {
    public final IdGenerator ids;
    public final SpanTracer tracer;
    public final Executor executor;

    public RequestConfig(IdGenerator ids, SpanTracer tracer, Executor executor) {
        this.ids = ids;
        this.tracer = tracer;
        this.executor = executor;
    }
}

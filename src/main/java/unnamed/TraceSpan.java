package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;

/**
 * One timed stage of an ad load: the future of the task it runs. begin() runs the task; the span
 * completes with the task's result (or its failure).
 */
public final class TraceSpan extends AbstractFuture<Object> {
    public final SpanTracer tracer;
    public final String id;
    public final TraceStage stage;
    public final long startMillis = System.currentTimeMillis();
    public long endMillis;
    public Callable<Object> task;

    public TraceSpan(SpanTracer tracer, String id, TraceStage stage) {
        this.tracer = tracer;
        this.id = id;
        this.stage = stage;
    }

    public TraceSpan withTask(Callable<Object> task) {
        this.task = task;
        return this;
    }

    public TraceSpan begin() {
        try {
            Object result = task.call();
            if (result instanceof ListenableFuture) {
                setFuture((ListenableFuture<Object>) result);
            } else {
                set(result);
            }
        } catch (Exception e) {
            setException(e);
        }
        return this;
    }
}

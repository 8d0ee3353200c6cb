package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Times the traced stages of an ad load: start opens a span, end records it as finished.
 */
public final class SpanTracer {
    public final List<TraceSpan> finished = new ArrayList<>();

    public TraceSpan start(String id, TraceStage stage) {
        return new TraceSpan(this, id, stage);
    }

    public synchronized void end(TraceSpan span) {
        span.endMillis = System.currentTimeMillis();
        finished.add(span);
    }
}

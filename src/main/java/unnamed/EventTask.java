package unnamed;

import android.util.Pair;

/** Runs later on an executor. Kind 18: hands one named event and its pairs to an EventSink. */
public final class EventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String name;
    public final Pair[] params;

    public EventTask(int kind, EventSink sink, String name, Pair[] params) {
        this.kind = kind;
        this.target = sink;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((EventSink) target).onEvent(name, params);
    }
}

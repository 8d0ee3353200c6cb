package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes report events and keeps the ones sent, in order; each sent event is also logged.
 */
public final class EventReporter {
    public final List<ReportEvent> sent = new ArrayList<>();

    public ReportEvent newEvent() {
        return new ReportEvent(this);
    }

    public synchronized void report(ReportEvent event) {
        sent.add(event);
        Log.d("EventReporter", event.params.toString());
    }
}

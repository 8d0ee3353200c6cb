package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One report under construction: named parameters, put in order, then sent through its reporter.
 */
public final class ReportEvent {
    public final EventReporter reporter;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    public AdResponseConfig config;

    public ReportEvent(EventReporter reporter) {
        this.reporter = reporter;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    /** Ties the event to the response configuration it reports on. */
    public void withConfig(AdResponseConfig config) {
        this.config = config;
    }

    public void send() {
        reporter.report(this);
    }
}

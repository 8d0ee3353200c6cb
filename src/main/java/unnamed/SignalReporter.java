package unnamed;

/**
 * Reports the signals a collector holds through a reporting wrapper.
 */
public final class SignalReporter {
    public final ReportingWrapper wrapper;
    public final SignalCollector collector;

    public SignalReporter(ReportingWrapper wrapper, SignalCollector collector) {
        this.wrapper = wrapper;
        this.collector = collector;
    }
}

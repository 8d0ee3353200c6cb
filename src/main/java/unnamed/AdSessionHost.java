package unnamed;

/**
 * What an ad session runs in: its signal collector.
 */
public final class AdSessionHost {
    public final SignalCollector signalCollector;

    public AdSessionHost(SignalCollector signalCollector) {
        this.signalCollector = signalCollector;
    }
}

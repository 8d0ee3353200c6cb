package unnamed;

/**
 * Data collection state of performance monitoring and crash reporting, and the session sampling
 * rate.
 */
public final class CollectionSettings {
    public final Object performance;
    public final Object crashlytics;
    public final double sessionSamplingRate;

    public CollectionSettings(Object performance, Object crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }
}

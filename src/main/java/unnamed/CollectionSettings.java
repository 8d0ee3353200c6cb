package unnamed;

/**
 * Data collection settings: whether collection is enabled (read from the app's preferences or
 * manifest), and for sessions the collection state of performance monitoring and crash
 * reporting and the session sampling rate.
 */
public final class CollectionSettings {
    public boolean enabled;
    public Object performance;
    public Object crashlytics;
    public double sessionSamplingRate;
}

package unnamed;

/**
 * Client metrics of a report: the storage metrics.
 */
public final class MetricsRecord {
    public Object storageMetrics;
}

package unnamed;

/**
 * Mutable values from which a Measurement is built.
 */
public final class ParamsBuilder {
    public long timestamp;
    public float ratio;
    public long timeoutMillis;
}

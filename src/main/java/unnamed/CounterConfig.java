package unnamed;

/**
 * Configuration of a counter, identified by its kind.
 */
public final class CounterConfig {
    public final int kind;

    public CounterConfig(int kind) {
        this.kind = kind;
    }
}

package unnamed;

/**
 * A shared instance kept in a static field of the class that uses it (AbstractThemeHelper.pool,
 * ViewHelpers.sequence); kind tells the instances apart.
 */
public final class SequenceGenerator {
    public final int kind;

    public SequenceGenerator(int kind) {
        this.kind = kind;
    }
}

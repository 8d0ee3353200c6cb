package unnamed;

/**
 * A shared instance kept in a static field of the class that uses it (AbstractThemeHelper.cache);
 * kind tells the instances apart.
 */
public final class InitState {
    public final int kind;

    public InitState(int kind) {
        this.kind = kind;
    }
}

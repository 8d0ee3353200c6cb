/*
 * Abstract base whose only addition is the shared NONE flag, set to 0.
 */
package unnamed;

public abstract class BaseFlags extends AbstractBase {
    public static final int NONE;

    static {
        NONE = 0;
    }
}

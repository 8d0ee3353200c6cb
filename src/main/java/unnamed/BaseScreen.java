/*
 * Abstract Screen base built on BaseRecord, declaring zero as default flags.
 */
package unnamed;

public abstract class BaseScreen extends BaseRecord implements Screen {
    public static final int DEFAULT_FLAGS = 0;
}

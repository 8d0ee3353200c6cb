/*
 * BaseRecord subtype that is Versionable and declares a shared zero default.
 */
package unnamed;

public abstract class AbstractRecord extends BaseRecord implements Versionable {
    public static final int defaultValue = 0;
}

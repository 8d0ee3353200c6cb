/*
 * Holds a single shared HolderValue built with argument 6.
 */
package unnamed;

public abstract class SharedHolder {
    public static final HolderValue value = new HolderValue(6);
}

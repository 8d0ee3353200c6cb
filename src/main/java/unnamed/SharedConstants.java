/*
 * Holds one shared ExtensionSchema instance created when the class loads.
 */
package unnamed;

public abstract class SharedConstants {
    public static final ExtensionSchema sharedValue = new ExtensionSchema(7);
}

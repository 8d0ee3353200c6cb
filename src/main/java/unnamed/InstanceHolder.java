/*
 * Holds one eagerly created shared instance of a class with no state.
 */
package unnamed;

public final class InstanceHolder
{
    public static final InstanceHolder INSTANCE;
    
    static {
        INSTANCE = new InstanceHolder();
    }
}

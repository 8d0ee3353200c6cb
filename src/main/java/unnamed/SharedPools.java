/*
 * Holds one PrimaryPool and one SecondaryPool built with 19, each created once when the class
 * loads.
 */
package unnamed;

public abstract class SharedPools {
    public static final PrimaryPool PRIMARY = new PrimaryPool();
    public static final SecondaryPool SECONDARY = new SecondaryPool(19);
}

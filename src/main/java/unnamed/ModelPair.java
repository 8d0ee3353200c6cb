/*
 * Mutable pair holding a zc0 and a ModelPart.
 */
package unnamed;

public final class ModelPair {
    public zc0 primary;
    public ModelPart secondary;
}

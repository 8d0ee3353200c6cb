package unnamed;

/**
 * Key data from which a primitive is created.
 */
public interface KeyMaterial {
}

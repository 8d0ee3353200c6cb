package unnamed;

/**
 * A reference held by ResourceKey.
 */
public interface ze8 {
}

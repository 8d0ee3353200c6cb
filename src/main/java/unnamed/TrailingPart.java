package unnamed;

/**
 * The third part of a ResultTriple.
 */
public interface TrailingPart {
}

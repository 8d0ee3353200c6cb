package unnamed;

/**
 * The second part of a ResultTriple.
 */
public interface MiddlePart {
}

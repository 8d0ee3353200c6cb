package unnamed;

/**
 * The first part of a ResultTriple.
 */
public interface PrimaryPart {
}

package unnamed;

/**
 * The table the entries of a field group belong to.
 */
public final class FieldTable {
}

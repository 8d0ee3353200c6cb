package unnamed;

/**
 * A group of sub-nodes of a field; count is how many it has.
 */
public final class FieldGroup {
    public int count;
}

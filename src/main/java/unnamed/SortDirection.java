package unnamed;

/**
 * The direction of an ordering.
 */
public enum SortDirection {
    ASCENDING,
    DESCENDING
}

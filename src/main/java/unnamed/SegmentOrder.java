package unnamed;

/**
 * The order of an indexed field.
 */
public enum SegmentOrder {
    ASCENDING,
    DESCENDING
}

package unnamed;

/**
 * One field of a stored index definition: the field path in server format, the mode (2 for an
 * array-contains field, else ordered) and the order.
 */
public final class IndexSegment {
    private final String fieldPath;
    private final int mode;
    private final SegmentOrder order;

    public IndexSegment(String fieldPath, int mode, SegmentOrder order) {
        this.fieldPath = fieldPath;
        this.mode = mode;
        this.order = order;
    }

    public String getFieldPath() {
        return fieldPath;
    }

    public int getMode() {
        return mode;
    }

    public SegmentOrder getOrder() {
        return order;
    }
}

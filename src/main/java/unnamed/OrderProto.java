package unnamed;

/**
 * A stored order-by clause: the field and the direction.
 */
public final class OrderProto {

    /** The direction; DIRECTION_UNSPECIFIED is refused when read. */
    public enum Direction {
        DIRECTION_UNSPECIFIED,
        ASCENDING,
        DESCENDING
    }

    private final FieldReferenceProto field;
    private final Direction direction;

    public OrderProto(FieldReferenceProto field, Direction direction) {
        this.field = field;
        this.direction = direction;
    }

    public FieldReferenceProto getField() {
        return field;
    }

    public Direction getDirection() {
        return direction;
    }
}

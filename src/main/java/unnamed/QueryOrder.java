package unnamed;

/**
 * One order-by clause: direction 1 ascending, 2 descending, and the field.
 */
public final class QueryOrder {
    public final int direction;
    public final FieldPath field;

    public QueryOrder(int direction, FieldPath field) {
        this.direction = direction;
        this.field = field;
    }
}

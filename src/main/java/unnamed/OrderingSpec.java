package unnamed;

/**
 * One ordering of a sort stage: the expression and its direction.
 */
public final class OrderingSpec {
    public final FieldExpressionBase expression;
    public final SortDirection direction;

    public OrderingSpec(FieldExpressionBase expression, SortDirection direction) {
        this.expression = expression;
        this.direction = direction;
    }
}

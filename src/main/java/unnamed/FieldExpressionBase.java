package unnamed;

/**
 * An expression of a query pipeline.
 */
public abstract class FieldExpressionBase {

    /** The expression as text, such as "fld(a.b)". */
    public abstract String describe();
}

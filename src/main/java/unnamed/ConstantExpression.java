package unnamed;

/**
 * An expression of a query pipeline that stands for one stored value as it is.
 */
public final class ConstantExpression extends FieldExpressionBase {
    public final ProtoValue value;

    public ConstantExpression(ProtoValue value) {
        this.value = value;
    }

    /** For example, the string value "a" is described as "cnst(a)". */
    @Override
    public String describe() {
        return "cnst(" + value.value + ")";
    }
}

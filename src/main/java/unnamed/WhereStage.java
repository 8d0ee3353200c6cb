package unnamed;

/**
 * The pipeline stage that keeps the results its condition holds for.
 */
public final class WhereStage extends QueryStage {
    public final FieldExpressionBase condition;

    public WhereStage(FieldExpressionBase condition, StageOptions options) {
        super("where", options);
        this.condition = condition;
    }
}

package unnamed;

/**
 * The pipeline stage that keeps the first limit results.
 */
public final class LimitStage extends QueryStage {
    public final int limit;

    public LimitStage(int limit, StageOptions options) {
        super("limit", options);
        this.limit = limit;
    }
}

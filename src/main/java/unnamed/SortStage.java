package unnamed;

/**
 * The pipeline stage that sorts by its orderings, in order.
 */
public final class SortStage extends QueryStage {
    /** The options a sort stage has when none are given. */
    public static final StageOptions DEFAULT = StageOptions.EMPTY;
    public final OrderingSpec[] orderings;

    public SortStage(OrderingSpec[] orderings, StageOptions options) {
        super("sort", options);
        this.orderings = orderings;
    }
}

package unnamed;

/**
 * One stage of a query pipeline: its name and options.
 */
public abstract class QueryStage {
    public final String name;
    public final StageOptions options;

    protected QueryStage(String name, StageOptions options) {
        this.name = name;
        this.options = options;
    }
}

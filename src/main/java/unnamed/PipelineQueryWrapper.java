package unnamed;

/**
 * A query listened to as a pipeline of stages.
 */
public final class PipelineQueryWrapper extends TargetBase {
    public final QueryPipeline pipeline;

    public PipelineQueryWrapper(QueryPipeline pipeline) {
        this.pipeline = pipeline;
    }
}

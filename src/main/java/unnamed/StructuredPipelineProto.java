/*
 * Wraps a stored structured pipeline's PipelineProto, set at construction and returned by
 * getPipeline.
 */
package unnamed;

/**
 * A stored structured pipeline.
 */
public final class StructuredPipelineProto {
    private final PipelineProto pipeline;

    public StructuredPipelineProto(PipelineProto pipeline) {
        this.pipeline = pipeline;
    }

    public PipelineProto getPipeline() {
        return pipeline;
    }
}

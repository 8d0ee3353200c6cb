/*
 * Holds a stored pipeline target as a type number plus the structured pipeline. The number is kept
 * as given and is not checked against the pipeline here.
 */
package unnamed;

/**
 * A stored pipeline target: the pipeline type (1 structured) and the pipeline.
 */
public final class PipelineQueryProto {
    private final int pipelineTypeNumber;
    private final StructuredPipelineProto structuredPipeline;

    public PipelineQueryProto(int pipelineTypeNumber, StructuredPipelineProto structuredPipeline) {
        this.pipelineTypeNumber = pipelineTypeNumber;
        this.structuredPipeline = structuredPipeline;
    }

    public int getPipelineTypeNumber() {
        return pipelineTypeNumber;
    }

    public StructuredPipelineProto getStructuredPipeline() {
        return structuredPipeline;
    }
}

package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A stored pipeline: its stages in order.
 */
public final class PipelineProto {
    private final List stages;

    public PipelineProto(List stages) {
        this.stages = Collections.unmodifiableList(stages);
    }

    public List getStages() {
        return stages;
    }
}

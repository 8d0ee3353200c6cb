package unnamed;

import java.util.List;

/**
 * A query as a pipeline: its stages in order (the first names the source), with the serializer
 * and user-data reader it was built with and its options (null for none).
 */
public final class QueryPipeline {
    public final Object serializer;
    public final Object userDataReader;
    public final List stages;
    public final Object options;

    public QueryPipeline(Object serializer, Object userDataReader, List stages, Object options) {
        this.serializer = serializer;
        this.userDataReader = userDataReader;
        this.stages = stages;
        this.options = options;
    }

    public List stages() {
        return stages;
    }
}

/*
 * Classifies a query pipeline by the type of its first stage and, for a documents source, lists
 * its document paths. documentPaths relies on sourceType, so it casts stage 0 only once that stage
 * is known to be a DocumentsStage.
 */
package unnamed;

import java.util.List;

/**
 * Reads a pipeline's source from its first stage.
 */
public final class PipelineInspector {
    private PipelineInspector() {
    }

    public static SourceType sourceType(QueryPipeline pipeline) {
        List stages = pipeline.stages();
        Object first = stages.isEmpty() ? null : stages.get(0);
        if (first instanceof CollectionStage) {
            return SourceType.COLLECTION;
        }
        if (first instanceof CollectionGroupStage) {
            return SourceType.COLLECTION_GROUP;
        }
        if (first instanceof DocumentsStage) {
            return SourceType.DOCUMENTS;
        }
        // An empty pipeline, or any other first stage, counts as the whole database.
        return SourceType.DATABASE;
    }

    // The document paths of a documents source ("/"-separated), or null for any other source.
    public static String[] documentPaths(QueryPipeline pipeline) {
        if (sourceType(pipeline) != SourceType.DOCUMENTS) {
            return null;
        }
        ResourcePath[] documents = ((DocumentsStage) pipeline.stages().get(0)).documents;
        String[] paths = new String[documents.length];
        for (int i = 0; i < documents.length; i++) {
            paths[i] = documents[i].toString();
        }
        return paths;
    }
}

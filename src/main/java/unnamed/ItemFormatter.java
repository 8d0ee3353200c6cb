package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * Writes one item as text for a joined string. Kind 23: a pipeline stage as its canonical form,
 * the stage name, its argument (path, collection id, document paths, condition, orderings or
 * limit) and its options.
 */
public final class ItemFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public ItemFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        QueryStage stage = (QueryStage) item;
        String source = "";
        if (stage instanceof CollectionStage) {
            source = ((CollectionStage) stage).path.toString();
        } else if (stage instanceof CollectionGroupStage) {
            source = ((CollectionGroupStage) stage).collectionId;
        } else if (stage instanceof DocumentsStage) {
            source = Arrays.toString(((DocumentsStage) stage).documents);
        } else if (stage instanceof WhereStage) {
            source = String.valueOf(((WhereStage) stage).condition);
        } else if (stage instanceof SortStage) {
            source = Arrays.toString(((SortStage) stage).orderings);
        } else if (stage instanceof LimitStage) {
            source = String.valueOf(((LimitStage) stage).limit);
        }
        return stage.name + "(" + source + ")" + stage.options.options;
    }
}

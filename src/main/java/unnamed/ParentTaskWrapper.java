package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder. It only fixes the wrapped type to GeneratedMessageLite.
 */
public final class ParentTaskWrapper extends GeneratedMessageLite.Builder {
    public ParentTaskWrapper(GeneratedMessageLite parentTask) {
        super(parentTask);
    }
}

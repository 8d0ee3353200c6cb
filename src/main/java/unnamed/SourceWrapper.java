package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder. The constructor only narrows the argument to GeneratedMessageLite.
 */
public final class SourceWrapper extends GeneratedMessageLite.Builder {
    public SourceWrapper(GeneratedMessageLite source) {
        super(source);
    }
}

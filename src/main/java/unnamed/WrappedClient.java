package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedClient extends GeneratedMessageLite.Builder {
    /**
     * Adds nothing to GeneratedMessageLite.Builder; it only passes the message to the superclass.
     */
    public WrappedClient(GeneratedMessageLite sourceMessage) {
        super(sourceMessage);
    }
}

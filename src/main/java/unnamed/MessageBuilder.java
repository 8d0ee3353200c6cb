package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that ProtoMessage and ProtoRecord hand out for their NEW_BUILDER request.
 */
public final class MessageBuilder extends GeneratedMessageLite.Builder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

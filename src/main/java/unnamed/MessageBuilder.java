package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that ProtoMessage, ProtoRecord, TextMessage, PairProto and the blank held messages hand out for their NEW_BUILDER request.
 */
public final class MessageBuilder extends GeneratedMessageLite.Builder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that RecordMessage hands out for its NEW_BUILDER request (RecordMessage.newBuilder()).
 */
public final class RecordBuilder extends GeneratedMessageLite.Builder {
    public RecordBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

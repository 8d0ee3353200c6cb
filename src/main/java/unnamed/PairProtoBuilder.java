package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that PairProto hands out for its NEW_BUILDER request (PairProto.newBuilder()).
 */
public final class PairProtoBuilder extends GeneratedMessageLite.Builder {
    public PairProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that ConfigProto hands out for its NEW_BUILDER request (ConfigProto.newBuilder()).
 */
public final class ConfigProtoBuilder extends GeneratedMessageLite.Builder {
    public ConfigProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that ConfigMessage2 hands out for its NEW_BUILDER request (ConfigMessage2.newBuilder()).
 */
public final class ConfigMessage2Builder extends GeneratedMessageLite.Builder {
    public ConfigMessage2Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that ConfigMessage, ProtoSettingsMessage and the other protobuf-lite messages of this kind hand out for their NEW_BUILDER request.
 */
public final class DefaultInstanceWrapper extends GeneratedMessageLite.Builder {
    public DefaultInstanceWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that TeamSettingsProto hands out for its NEW_BUILDER request (TeamSettingsProto.newBuilder()).
 */
public final class TeamSettingsProtoBuilder extends GeneratedMessageLite.Builder {
    public TeamSettingsProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

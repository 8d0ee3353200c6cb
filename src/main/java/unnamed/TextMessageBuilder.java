package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that TextMessage hands out for its NEW_BUILDER request.
 */
public final class TextMessageBuilder extends GeneratedMessageLite.Builder {
    public TextMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Second protobuf lite builder, built the same way from a supplied default message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CoreFrameAlt extends GeneratedMessageLite.Builder {
    public CoreFrameAlt(GeneratedMessageLite config) {
        super(config);
    }
}

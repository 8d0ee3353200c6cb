/*
 * Protobuf lite builder whose constructor hands the given default message to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CoreFrame extends GeneratedMessageLite.Builder {
    public CoreFrame(GeneratedMessageLite config) {
        super(config);
    }
}

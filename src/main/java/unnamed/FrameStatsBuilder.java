package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder that FrameStats hands out for its NEW_BUILDER request (FrameStats.newBuilder()).
 */
public final class FrameStatsBuilder extends GeneratedMessageLite.Builder {
    public FrameStatsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

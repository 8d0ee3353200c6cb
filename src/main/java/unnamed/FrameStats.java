/*
 * Lite protobuf message that carries a frame count and a duration in milliseconds. The static
 * block creates a single default instance and registers it with the message runtime. Builders are
 * created from that instance, and the static setters write fields straight onto a given instance.
 * dynamicMethod answers the runtime's requests for metadata, new instances, builders and parsers.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FrameStats extends GeneratedMessageLite {
    private int frameCount_;
    private long durationMs_;
    private static final FrameStats DEFAULT_INSTANCE;

    static {
        FrameStats frameStats = new FrameStats();
        DEFAULT_INSTANCE = frameStats;
        GeneratedMessageLite.registerDefaultInstance(FrameStats.class, frameStats);
    }

    public static FrameStatsBuilder newBuilder() {
        return (FrameStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFrameCount(FrameStats frameStats, int frameCount) {
        frameStats.frameCount_ = frameCount;
    }

    public static void setDurationMs(FrameStats frameStats, long durationMs) {
        frameStats.durationMs_ = durationMs;
    }

    // Answers the message runtime's requests by operation code.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        FrameStats frameStats = DEFAULT_INSTANCE;
        // Ordinals follow MethodToInvoke's declaration order: 0 reports the message as always
        // initialized, 2 supplies field info, 3 and 4 create a fresh instance and a builder, and 5
        // and 6 return the shared default and a parser built on it; any other value, including 1,
        // yields null.
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(frameStats, "", new Object[]{"", ""});
            case 3:
                return new FrameStats();
            case 4:
                return new FrameStatsBuilder(frameStats);
            case 5:
                return frameStats;
            case 6:
                return new DefaultInstanceBasedParser(frameStats);
            default:
                return null;
        }
    }

    public final int getFrameCount() {
        return this.frameCount_;
    }

    public final long getDurationMs() {
        return this.durationMs_;
    }
}

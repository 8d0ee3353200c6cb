package unnamed;

public final class FrameStats extends GeneratedMessageBase {
    private int frameCount_;
    private long durationMs_;
    private static final FrameStats DEFAULT_INSTANCE;

    static {
        FrameStats frameStats = new FrameStats();
        DEFAULT_INSTANCE = frameStats;
        GeneratedMessageBase.registerDefault(FrameStats.class, frameStats);
    }

    public static FrameStatsBuilder newBuilder() {
        return (FrameStatsBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setFrameCount(FrameStats frameStats, int frameCount) {
        frameStats.frameCount_ = frameCount;
    }

    public static void setDurationMs(FrameStats frameStats, long durationMs) {
        frameStats.durationMs_ = durationMs;
    }

    // Answers the message runtime's requests by operation code.
    @Override // unnamed.GeneratedMessageBase
    public final Object dispatch(int i) {
        FrameStats frameStats = DEFAULT_INSTANCE;
        switch (i - 1) {
            case 2:
                return new MessageLayout(frameStats, "", new Object[]{"", ""});
            case 3:
                return new FrameStats();
            case 4:
                return new FrameStatsBuilder(frameStats);
            case 5:
                return frameStats;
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

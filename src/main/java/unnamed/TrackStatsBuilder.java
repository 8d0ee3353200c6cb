/*
 * Plain public fields with no logic: each one stays at zero, false or null until a caller sets it,
 * and nothing here checks the values or the order they are set in.
 */
package unnamed;

/**
 * Mutable values from which a TrackStatsSnapshot is built.
 */
public final class TrackStatsBuilder {
    public String rendererName;
    public int trackType;
    public String codecName;
    public String mimeType;
    public String decoderName;
    public String description;
    public String language;
    public String label;
    public int channelCount;
    public boolean isLive;
    public int sampleCount;
    public int keyframeCount;
    public int errorCount;
    public long startTimeMs;
    public long endTimeMs;
}

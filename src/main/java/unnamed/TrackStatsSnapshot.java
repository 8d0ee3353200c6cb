/*
 * Immutable copy of a TrackStatsBuilder's values. Duration is the only derived field; the rest are
 * copied as they are, so later builder changes leave a snapshot untouched.
 */
package unnamed;

public final class TrackStatsSnapshot {

  public final String rendererName;

  public final int trackType;

  public final String codecName;

  public final String mimeType;

  public final String decoderName;

  public final String description;

  public final String language;

  public final String label;

  public final int channelCount;

  public final boolean isLive;

  public final int sampleCount;

  public final int keyframeCount;

  public final int errorCount;

  public final long startTimeMs;

  public final long durationMs;

  public TrackStatsSnapshot(TrackStatsBuilder builder) {
    trackType = builder.trackType;
    // Not checked for order. Example: start 1000, end 4500 gives 3500; an end before the start
    // gives a negative value.
    durationMs = builder.endTimeMs - builder.startTimeMs;
    isLive = builder.isLive;
    sampleCount = builder.sampleCount;
    keyframeCount = builder.keyframeCount;
    errorCount = builder.errorCount;
    codecName = builder.codecName;
    mimeType = builder.mimeType;
    language = builder.language;
    label = builder.label;
    channelCount = builder.channelCount;
    decoderName = builder.decoderName;
    rendererName = builder.rendererName;
    description = builder.description;
    startTimeMs = builder.startTimeMs;
  }
}

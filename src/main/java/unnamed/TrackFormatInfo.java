/*
 * Per-track holder whose flags are derived at construction. The audio flag is set when the track
 * type is 2, the caption flag when the MIME type is "application/x-itut-t35", and a TrueHdChunker
 * exists only for "audio/true-hd" tracks. sampleFormat and sampleIndex stay mutable.
 */
package unnamed;

import java.util.Objects;

public final class TrackFormatInfo {

  public final TrackDescriptor trackInfo;
  public final TrackSampleData config;
  public final TrackOutputSink decoderInfo;
  public MediaFrame sampleFormat;
  public int sampleIndex;
  public final boolean isAudioTrack;
  public final boolean hasCaptionData;
  public final TrueHdChunker extras;

  public TrackFormatInfo(
      TrackDescriptor trackInfo, TrackSampleData config, TrackOutputSink decoderInfo) {
    this.trackInfo = trackInfo;
    this.config = config;
    this.decoderInfo = decoderInfo;
    int trackType = trackInfo.type;
    MediaFrame trackFormat = trackInfo.format;
    this.isAudioTrack = trackType == 2;
    // Both MIME comparisons accept a null MIME type, but trackInfo.format itself must be non-null.
    this.hasCaptionData = Objects.equals(trackFormat.mimeType, "application/x-itut-t35");
    this.extras = "audio/true-hd".equals(trackFormat.mimeType) ? new TrueHdChunker() : null;
  }
}

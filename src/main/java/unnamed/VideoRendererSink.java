/*
 * Declares the sink a video renderer feeds. It checks whether a frame can be accepted and queues
 * frames with a media time, rotation and effect list. It renders against playback and wall-clock
 * time. It takes settings such as output surface, playback speed, stream offset, input format and
 * mute. Calls such as initialize, setStarted, reset and signalEndOfStream let the renderer drive
 * it.
 */
package unnamed;

import android.view.Surface;

import com.google.android.gms.internal.ads.zzafj;

import java.util.List;

public interface VideoRendererSink {
    void setPlaybackSpeed(float playbackSpeed);

    boolean tryRenderPending(boolean renderImmediately);

    boolean canAcceptFrame(MediaFrame frame);

    void zza();

    boolean zze();

    boolean zzj();

    /**
     * Queued frames carry their own effect list, separate from the pending effects set through
     * setPendingEffects.
     */
    void queueFrame(
            MediaFrame frame,
            long mediaTimeUs,
            int rotationDegrees,
            List effects);

    /**
     * Failures surface as zzafj, which callers must handle.
     */
    void render(long playbackTimeUs, long wallTimeUs) throws zzafj;

    void setPendingEffects(List effects);

    void setFrameListener(FrameMetadataListener listener);

    void initialize();
    void reset();
    void signalEndOfStream();

    void setStarted(boolean started);
    void zzb();
    void setOutputSurface(Surface surface, uj6 surfaceInfo);

    void setMuted(boolean muted);

    void setStreamOffset(long offsetUs);

    void setRendererMode(int mode);

    void zzf();

    void zzi();

    void setInputFormat(InputFormat format);

    Surface zzk();

    boolean processOutputBuffer(
            long timeUs,
            OutputBuffer buffer
    );
}

/*
 * Base TextureView for video playback that leaves the player operations, such as source,
 * transport, volume, position and track queries, to subclasses. Each instance creates its own
 * FrameRateLimiter and an AudioFocusHelper that receives the view itself. The buffer-size setters,
 * the integer volume setter and getVolume have default bodies, so a subclass overrides only what
 * it supports.
 */
package unnamed;

import android.content.Context;
import android.view.TextureView;

public abstract class PlayerTextureView extends TextureView {
    public final FrameRateLimiter state;
    public final AudioFocusHelper renderer;

    public PlayerTextureView(Context context) {
        super(context);
        this.state = new FrameRateLimiter();
        this.renderer = new AudioFocusHelper(context, this);
    }

    public abstract void release();

    public abstract void setSource(String url);

    /**
     * By default userAgent and authFlags are ignored and only the URL reaches setSource; a
     * subclass that needs them must override this.
     */
    public void prepareSource(String url, String[] userAgent, Integer authFlags) {
        setSource(url);
    }

    public abstract String getSourceUrl();

    public abstract void setPlayerListener(PlayerListener listener);

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void seekTo(int position);

    // Optional settings; no-ops unless a subclass supports them.
    public void setVolume(int volume) {
    }

    public void setMinBufferSize(int size) {
    }

    public void setMaxBufferSize(int size) {
    }

    public void setPlaybackBufferSize(int size) {
    }

    public void setReceiveBufferSize(int size) {
    }

    public abstract void setVolume(float left, float right);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    /**
     * Returning null lets callers tell a volume that isn't reported apart from a volume of 0.
     */
    public Integer getVolume() {
        return null;
    }

    public abstract int getAudioSessionId();

    public abstract int getPlaybackState();

    public abstract long getTotalBytes();

    public abstract int getSelectedTrack();
}

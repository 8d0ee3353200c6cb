/*
 * Requests or abandons transient audio focus so that focus is sought only while playback wants it,
 * is not ducking and has a volume multiplier above zero. After every request, abandonment or focus
 * callback it calls release() on the PlayerTextureView.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public boolean hasFocus;
    public boolean isDucking;
    public final PlayerTextureView listener;
    public float volumeMultiplier = 1.0f;
    public boolean wantsFocus;

    public AudioFocusHelper(Context context, PlayerTextureView playerTextureView) {
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.listener = playerTextureView;
    }

    public final void updateAudioFocus() {
        PlayerTextureView playerTextureView;
        if (!this.wantsFocus || this.isDucking || !(this.volumeMultiplier > 0.0f)) {
            if (this.hasFocus) {
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    // abandonAudioFocus returns AUDIOFOCUS_REQUEST_FAILED (0) on failure, so focus
                    // still counts as held only in that case.
                    this.hasFocus = audioManager.abandonAudioFocus(this) == 0;
                }
                playerTextureView = this.listener;
            } else {
                return;
            }
        } else if (this.hasFocus) {
            return;
        } else {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                // Asks for STREAM_MUSIC (3) with AUDIOFOCUS_GAIN_TRANSIENT (2). Focus counts as
                // held only on AUDIOFOCUS_REQUEST_GRANTED (1); without an AudioManager, hasFocus
                // is left unchanged but the listener is still called.
                this.hasFocus = audioManager.requestAudioFocus(this, 3, 2) == 1;
            }
            playerTextureView = this.listener;
        }
        playerTextureView.release();
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // Focus gains arrive as positive codes and losses as negative ones, so any loss clears
        // hasFocus.
        this.hasFocus = i > 0;
        this.listener.release();
    }
}

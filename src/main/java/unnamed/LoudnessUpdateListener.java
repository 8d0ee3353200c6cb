/*
 * Stateless implementation of LoudnessCodecController.OnLoudnessCodecUpdateListener that adds no
 * adjustments of its own to codec updates.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener
implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public LoudnessUpdateListener() {
    }

    // Hands the loudness parameters back unchanged.
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        return bundle;
    }
}

/*
 * Passes system audio-device changes to an AudioRouteState and asks it to refresh its state. When
 * devices are removed, it first clears the owner's active device if it was among them.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceMonitor extends AudioDeviceCallback {
    public final AudioRouteState owner;

    public AudioDeviceMonitor(AudioRouteState owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        this.owner.refreshState();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        // The scan stops at the first match. refreshState runs even when nothing matches or the
        // array is empty.
        int length = removedDevices.length;

        AudioRouteState owner;
        int i = 0;
        while (true) {
            owner = this.owner;
            if (i >= length) {
                break;
            }
            if (Objects.equals(removedDevices[i], (AudioDeviceInfo) owner.activeDevice)) {
                owner.activeDevice = null;
                break;
            }
            i++;
        }
        owner.refreshState();
    }
}

package unnamed;

/**
 * The audio route state that AudioDeviceMonitor keeps current: the device in use (cleared when it
 * is removed) and a refresh after any device change.
 */
public abstract class AudioRouteState {
    public Object activeDevice;

    public abstract void refreshState();
}

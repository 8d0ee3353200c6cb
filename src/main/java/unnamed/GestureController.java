package unnamed;

/** Holds the ads debug settings SettingsUpdater applies: the debug gesture and the test mode flag. */
public interface GestureController {
    void setGesture(GestureType gesture, boolean fromSettings);

    void setTestModeEnabled(boolean enabled);
}

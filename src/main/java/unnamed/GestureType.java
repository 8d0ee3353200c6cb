package unnamed;

/** The gesture that opens the ads debug menu: none, a shake or a flick (SettingsUpdater). */
public enum GestureType {
    NONE,
    SHAKE,
    FLICK
}

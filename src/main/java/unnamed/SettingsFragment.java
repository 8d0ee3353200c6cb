package unnamed;

/**
 * The board page of this version's settings dialog, as its switches (SettingsCheckListener) reach
 * it: the on/off board settings it shows.
 */
public final class SettingsFragment {
    public final BoardSwitches settings = new BoardSwitches();
}

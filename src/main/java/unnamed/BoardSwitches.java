package unnamed;

/**
 * The on/off board settings as the settings page shows them: ball hidden, grid shown, snap to grid.
 * They start from what Hawk holds; SettingsCheckListener keeps them and Hawk in step.
 */
public final class BoardSwitches {
    public boolean ballHidden;
    public boolean gridEnabled;
    public boolean magneticGridEnabled;

    public BoardSwitches() {
        BoardSettings stored = new BoardSettings();
        this.ballHidden = stored.isBallHidden();
        this.gridEnabled = stored.isGridShown();
        this.magneticGridEnabled = stored.isSnapToGrid();
    }
}

package unnamed;

/** Told which player style (0 to 4, PlayerNumberAdapter) the user picked. */
public interface PlayerStyleListener {
    void onPlayerStyleSelected(int style);
}

package unnamed;

/** Told which player style (0 to 4) was picked in the player style list (PlayerNumberAdapter). */
public interface PlayerStyleListener {
    void onPlayerStyleSelected(int style);
}

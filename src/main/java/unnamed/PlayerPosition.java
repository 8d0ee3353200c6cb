package unnamed;

/**
 * Where a player view was placed on the board.
 */
public final class PlayerPosition {
    public final float x;
    public final float y;

    public PlayerPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

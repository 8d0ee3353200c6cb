package unnamed;

/**
 * Asks the board to lay out one of the built-in drills: drill holds its index (0 to 14) and its
 * board.
 */
public final class LoadDefaultDrillEvent {
    public final BoardSelection drill;

    public LoadDefaultDrillEvent(BoardSelection drill) {
        this.drill = drill;
    }
}

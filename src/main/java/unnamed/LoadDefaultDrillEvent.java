package unnamed;

/** Posted when a built-in drill is picked: the board lays it out (drill.index 0..14). */
public final class LoadDefaultDrillEvent {
    public final BoardSelection drill;

    public LoadDefaultDrillEvent(BoardSelection drill) {
        this.drill = drill;
    }
}

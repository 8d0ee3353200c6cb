package unnamed;

/**
 * Undo entry of type 3, an object moved: its view id and the positions before and after.
 */
public final class IntCounters extends SizedBase {
    public int objectId;
    public int oldX;
    public int oldY;
    public int newX;
    public int newY;

    public IntCounters(int i) {
        super(i);
    }
}

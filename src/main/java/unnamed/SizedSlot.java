package unnamed;

/**
 * Undo entry of type 1, an object added: its view id, type and position; count goes to super.
 */
public final class SizedSlot extends SizedBase {
    public int objectId;
    public int objectType;
    public int x;
    public int y;

    public SizedSlot(int count) {
        super(count);
    }
}

package unnamed;

/**
 * Adds start and end coordinates to SizedBase; count goes to super.
 */
public final class SizedSlot extends SizedBase {
    public int endX;
    public int endY;
    public int startX;
    public int startY;

    public SizedSlot(int count) {
        super(count);
    }
}

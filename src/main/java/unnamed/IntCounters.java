package unnamed;

/**
 * Adds five mutable int counters to the size passed to the base class.
 */
public final class IntCounters extends SizedBase {
    public int countB;
    public int countC;
    public int countD;
    public int countE;
    public int countF;

    public IntCounters(int i) {
        super(i);
    }
}

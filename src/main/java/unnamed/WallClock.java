package unnamed;

/** The clock token lifetimes are measured with: the system's wall clock. */
public final class WallClock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

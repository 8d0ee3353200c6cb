package unnamed;

/** A worker thread factory's settings: whether its threads run under a strict-mode policy that forbids network access. */
public final class StrictThreadFactory {
    public boolean strictMode;
}

package unnamed;

/**
 * Hands out track ids (firstId, then firstId + increment ...) and format ids ("prefix/trackId").
 * next must be called before the ids are read.
 */
public final class TrackIdGenerator {
    private static final int UNSET = Integer.MIN_VALUE;
    private final String prefix;
    private final int firstId;
    private final int increment;
    public int trackId = UNSET;
    public Object formatId;

    public TrackIdGenerator(int programNumber, int firstId, int increment) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstId = firstId;
        this.increment = increment;
    }

    public void next() {
        trackId = trackId == UNSET ? firstId : trackId + increment;
        formatId = prefix + trackId;
    }

    public void checkInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}

package unnamed;

import java.util.Comparator;

/**
 * Orders timed cues by start time, earliest first.
 */
public final class CueOrdering {
    public static final Comparator<TimedCue> DEFAULT = (first, second) -> Long.compare(first.startTime, second.startTime);

    private CueOrdering() {
    }
}

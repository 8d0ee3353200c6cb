package unnamed;

import java.util.ArrayList;

/**
 * Timed cues (captions): the cues shown at a time, and the times at which they change.
 */
public interface CueTimeline {
    ArrayList<Cue> buildCues(long timeUs);

    long getLongAt(int index);

    int getEventTimeCount();
}

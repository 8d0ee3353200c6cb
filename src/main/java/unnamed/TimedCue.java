package unnamed;

/**
 * A cue with the time span it is shown for, start inclusive and end exclusive.
 */
public final class TimedCue {
    public final Cue cue;
    public final long startTime;
    public final long endTime;

    public TimedCue(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

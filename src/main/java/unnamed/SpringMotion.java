package unnamed;

/**
 * A spring animation stepped by the FrameScheduler: its value and velocity, its bounds, the time
 * of its last frame, a final position waiting to be applied and whether it was asked to end.
 */
public abstract class SpringMotion {
    public long lastFrameTime;
    public float value;
    public float velocity;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public SpringParams spring;

    /** The scheduler of the calling thread. */
    public static FrameScheduler getScheduler() {
        return FrameScheduler.getInstance();
    }

    /** Sets the animated property to value. */
    public abstract void applyValue(float value);

    /** Ends the animation; canceled tells whether it was cancelled. */
    public abstract void finish(boolean canceled);
}

package unnamed;

/**
 * The spring that drives an animation: where it comes to rest, the thresholds under which it
 * counts as at rest, and its step from one value and velocity over a time in milliseconds.
 */
public abstract class SpringParams {
    public double finalPosition;
    public double valueThreshold;
    public double velocityThreshold;

    public abstract MotionState update(double value, double velocity, long deltaMillis);
}

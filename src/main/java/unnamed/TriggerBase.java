package unnamed;

/**
 * Base of the profiling triggers.
 */
public abstract class TriggerBase {
}

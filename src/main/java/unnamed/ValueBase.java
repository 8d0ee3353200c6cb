package unnamed;

/**
 * Base of the rollouts state values.
 */
public abstract class ValueBase {
}

package unnamed;

/**
 * The outcome of a subchannel pick.
 */
public interface PickOutcome {
}

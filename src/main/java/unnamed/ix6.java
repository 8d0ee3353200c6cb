package unnamed;

/**
 * Ads SDK internal (shrunk name): the delegate a signal-client graph (e36) is built with.
 */
public interface ix6 {
}

package unnamed;

/**
 * Ads SDK internal (shrunk name): the configuration a signal-client graph (e36) is built with.
 */
public class hp5 {
}

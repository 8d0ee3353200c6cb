/*
 * Declares no members; it is an EventCallbacks that adds no behaviour of its own.
 */
package unnamed;

public final class NoOpListener implements EventCallbacks {
}

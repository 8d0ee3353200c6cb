/*
 * Callback with one argument-free method for signalling an event.
 */
package unnamed;

public interface Listener2 {
  void onSignal();
}

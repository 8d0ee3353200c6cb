/*
 * Callback interface with a single no-argument method that returns nothing.
 */
package unnamed;

public interface CompletionListener {
    void onCompleted();
}

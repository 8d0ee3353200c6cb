/*
 * Callback that receives a CompletionResult when an operation completes.
 */
package unnamed;

public interface CompletionListener2 {
    void onComplete(CompletionResult result);
}

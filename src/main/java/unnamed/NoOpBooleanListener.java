/*
 * BooleanListener that ignores every state change it receives.
 */
package unnamed;

public final class NoOpBooleanListener implements BooleanListener {
    @Override
    public final void onChanged(boolean state) {
    }
}

/*
 * Callback that receives a toggle's new enabled or disabled state.
 */
package unnamed;

public interface ToggleListener {
    void onToggled(boolean enabled);
}

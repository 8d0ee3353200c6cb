package unnamed;

/**
 * Marks the app's dialog screens (messenger, settings tabs, formations, positions, playbook
 * sections); it asks for nothing.
 */
public interface PositionDialogListener {
}

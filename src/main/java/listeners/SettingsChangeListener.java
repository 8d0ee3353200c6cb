package listeners;

/**
 * Marks the older generation's screens (settings, teams, positions, folders, boards dialogs). It
 * declares nothing; the code names it under several packages (listeners, settings, listener, a2),
 * and all callers point here.
 */
public interface SettingsChangeListener {
}

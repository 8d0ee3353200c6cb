package mvp;

/**
 * A host activity that wants to hear when the older generation's dialogs close. The code names it
 * under three packages (mvp, host, dialogs); all callers point here.
 */
public interface SettingsDialogHost {
    void onDialogClosed();

    void onSettingsClosed();

    void hideSettingsDialog();
}

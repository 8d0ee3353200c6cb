package unnamed;

/** The activity a screen's limit dialogs are shown in. */
public final class DialogHost {
    public final Object activity;

    public DialogHost(Object activity) {
        this.activity = activity;
    }
}

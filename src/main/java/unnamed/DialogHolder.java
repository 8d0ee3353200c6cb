package unnamed;

import androidx.fragment.app.Fragment;

/** The backup screen's state for its backup button: the screen, the number of backups it lists, and the cloud store. */
public final class DialogHolder {
    public Fragment fragment;
    public int attempts;
    public final Object repository;
    // In the backend stream's observer role: the stream it reports on (DispatchRunnable kind 0).
    public Object client;

    public DialogHolder(Fragment fragment, UserRepository repository) {
        this.fragment = fragment;
        this.repository = repository;
    }
}

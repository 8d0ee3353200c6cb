package unnamed;

/** Reloads the playbook home on the main thread (kind 1). */
public final class PostedReloadRunnable implements Runnable {
    public final PlaybookHomeFragment fragment;
    public final int kind;

    public PostedReloadRunnable(PlaybookHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.reloadBoards();
    }
}

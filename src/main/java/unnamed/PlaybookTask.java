package unnamed;

import android.widget.Toast;

import com.ralsarex.coachboard.R;

/** Main-thread step of the playbook home: kind 2 tells that the library could not be loaded. */
public final class PlaybookTask implements Runnable {
    public final PlaybookHomeFragment fragment;
    public final int kind;

    public PlaybookTask(PlaybookHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.folders_loading_failure_message, Toast.LENGTH_SHORT).show();
        }
    }
}

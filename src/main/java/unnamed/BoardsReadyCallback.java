package unnamed;

import java.util.function.BiConsumer;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Opens the playbook once the database has finished opening, on the main thread.
 */
public final class BoardsReadyCallback implements BiConsumer<Object, Throwable> {
    public final MainActivity activity;

    public BoardsReadyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result, Throwable error) {
        activity.mainHandler.post(new MainActivityAction(activity, 4));
    }
}

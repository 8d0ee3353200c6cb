package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Gives the main screen its dependencies as soon as it has a context, before onCreate runs.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public ContextAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        new HostComponent(context).inject(activity);
    }
}

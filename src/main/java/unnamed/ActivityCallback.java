package unnamed;

import android.app.Activity;

/** Told of each activity that becomes available, as ActivityDrawListenerRegistry listens (Glide's FrameWaiter). */
public interface ActivityCallback {
    void onActivityAvailable(Activity activity);
}

package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.util.Util;

/** The draw listener ActivityDrawListenerRegistry puts on a decor view: at the first draw it marks the registry installed and stops listening. */
public final class DecorDrawListener implements ViewTreeObserver.OnDrawListener {
    public final ActivityDrawListenerRegistry registry;
    public final View decorView;

    public DecorDrawListener(ActivityDrawListenerRegistry registry, View decorView) {
        this.registry = registry;
        this.decorView = decorView;
    }

    @Override
    public final void onDraw() {
        // A draw listener can't be removed while draw listeners are dispatched, so it is posted.
        Util.postOnUiThread(() -> {
            registry.installed = true;
            decorView.getViewTreeObserver().removeOnDrawListener(DecorDrawListener.this);
            registry.trackedActivities.clear();
        });
    }
}

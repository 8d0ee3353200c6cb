package unnamed;

import android.view.View;

/** Told when a view-backed session starts, stops and binds its view (DelegatingCallback forwards it). */
public interface ViewListener {
    void onStarted();

    void onStopped();

    void onViewBound(View view);
}

/*
 * ScrollListener that forwards scroll-limit and scroll-progress events unchanged to a platform
 * ScrollFeedbackProvider created for the given NestedScrollView, so the provider gives feedback
 * for that view.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedback implements ScrollListener {
    public final ScrollFeedbackProvider feedbackProvider;

    public ScrollFeedback(NestedScrollView nestedScrollView) {
        // Created once in the constructor and reused for every forwarded event.
        this.feedbackProvider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        this.feedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        this.feedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}

/*
 * Forwards start, stop and view-bound callbacks to whichever ViewListener is currently set,
 * dropping them while none is.
 */
package unnamed;

import android.view.View;

public final class DelegatingCallback implements ViewListener {
    public ViewListener delegate;

    @Override
    public final synchronized void onStarted() {
        // Each callback locks this object and reads the delegate once, so the null check and the
        // call use the same reference.
        ViewListener currentDelegate = this.delegate;
        if (currentDelegate != null) {
            currentDelegate.onStarted();
        }
    }

    @Override
    public final synchronized void onStopped() {
        ViewListener currentDelegate = this.delegate;
        if (currentDelegate != null) {
            currentDelegate.onStopped();
        }
    }

    @Override
    public final synchronized void onViewBound(View view) {
        ViewListener currentDelegate = this.delegate;
        if (currentDelegate != null) {
            currentDelegate.onViewBound(view);
        }
    }
}

/*
 * Lifecycle marker that removes its listener from the shared map when destroyed; start and stop do
 * nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public final class ListenerRegistration implements Marker {


    public final Map facade;
    public final Lifecycle listener;

    public ListenerRegistration(Map facade, Lifecycle listener) {
        this.facade = facade;
        this.listener = listener;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        // Removes the entry keyed by the listener, along with its mapped value.
        this.facade.remove(this.listener);
    }
}

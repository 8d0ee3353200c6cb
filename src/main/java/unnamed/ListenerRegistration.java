package unnamed;

import java.util.HashMap;

public final class ListenerRegistration implements Marker {


    public final TacticsRepository facade;
    public final AppLifecycle listener;

    public ListenerRegistration(TacticsRepository facade, AppLifecycle listener) {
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
        ((HashMap) this.facade.lifecycleMap).remove(this.listener);
    }
}

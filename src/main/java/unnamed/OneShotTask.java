package unnamed;

import java.util.Set;

public final class OneShotTask extends AbstractHolder {
    public boolean started;

    public OneShotTask(Set listeners) {
        super(listeners);
    }

    // Notifies the listeners only on the first call.
    public final synchronized void run() {
        if (!started) {
            notifyListeners(LogMessages.ON_STARTED);
            started = true;
        }
    }
}

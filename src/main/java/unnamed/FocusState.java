package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app's window has focus, with listeners told of every update.
 */
public final class FocusState {
    private volatile boolean value;
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public boolean currentValue() {
        return value;
    }

    public void update(boolean hasFocus) {
        value = hasFocus;
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}

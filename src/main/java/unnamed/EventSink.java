package unnamed;

import android.util.Pair;

/** Receives named events with their key/value pairs (SharedUtils.logEvent hands them over on a background thread). */
public interface EventSink {
    void onEvent(String name, Pair... params);
}

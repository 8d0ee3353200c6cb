/*
 * One-shot callback: the first onResult stores the result in params under the event map's
 * "event_id" and passes params to the listener as "openIntentAsync" data. The completed flag then
 * makes later results no-ops, and onCode is ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ListenerCallback implements CallbackListener {
    public final boolean logEvent;
    public final ListenerBase listener;
    public final HashMap params;
    public final Map eventMap;
    public boolean completed;

    public ListenerCallback(EventOwner owner, boolean logEvent, ListenerBase listener, HashMap hashMap, Map map) {
        this.logEvent = logEvent;
        this.listener = listener;
        this.params = hashMap;
        this.eventMap = map;
        // The owner is only null-checked, never stored.
        Objects.requireNonNull(owner);
        completed = false;

    }

    @Override
    public final void onCode(int code) {

    }

    @Override
    public final void onResult(boolean result) {
        if (!completed) {
            ListenerBase firebaseAnalytics = listener;
            // onOpened fires only when the result is true and logEvent was set.
            if (result && logEvent) {
                ((MessageDispatcher2) firebaseAnalytics).onOpened();
            }
            completed = true;
            // A missing "event_id" yields a null key, which HashMap accepts.
            String eventId = (String) eventMap.get("event_id");
            Boolean value = result;
            params.put(eventId, value);
            ((EventDispatcher) firebaseAnalytics).handleFusionData(params, "openIntentAsync");
        }
    }
}

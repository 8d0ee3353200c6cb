package unnamed;

import java.util.List;

/** Told of requests as they are made and when they complete; each does nothing unless overridden. */
public interface RequestListener {
    default void onRequest(RequestContext context, List recipients, List keys) {
    }

    default void onRequestWithTime(RequestContext context, long time, List recipients, List keys) {
    }

    default void onRequestCompleted() {
    }
}

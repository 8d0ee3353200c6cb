package unnamed;

import java.util.Map;

/**
 * Reports a video event given as name-value pairs.
 */
public interface VideoEventReporter {
    void reportEvent(Map event);
}

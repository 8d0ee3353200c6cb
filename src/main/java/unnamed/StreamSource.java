/*
 * Opens a media stream for a request at a microsecond time.
 */
package unnamed;

import java.io.IOException;

public interface StreamSource {
    default void onStarted() {
    }

    MediaStream openStream(MediaRequest request, long timeMicros) throws IOException;
}

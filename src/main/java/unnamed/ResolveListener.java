package unnamed;

import java.io.IOException;

/** Told the outcome of one name resolution: the route found, or the failure. */
public interface ResolveListener {
    void onResult(ConnectionRoute route);

    void onError(IOException error);
}

package unnamed;

import androidx.collection.CircularArray;

public final class ServiceHolder {
    public final SessionStore source;
    public final CircularArray queue;
    public ServiceHolder(SessionStore source) {
        this.source = source;
        this.queue = new CircularArray(6);
    }
}

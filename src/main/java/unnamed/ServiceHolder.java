package unnamed;

public final class ServiceHolder {
    public final SessionStore source;
    public final RingBuffer queue;
    public ServiceHolder(SessionStore source) {
        this.source = source;
        this.queue = new RingBuffer(6);
    }
}

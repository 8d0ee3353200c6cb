package unnamed;

public final class MessageHolder {

    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final com.google.protobuf.a defaultInstance;
    public final MessageParser parser;
    public final int memoizedHashCode;

    public MessageHolder(com.google.protobuf.a defaultInstance) {
        Checks.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        this.parser = (MessageParser)((com.google.protobuf.f) defaultInstance).h(7);
        this.memoizedHashCode = -1;
    }
}

/*
 * Keeps a protobuf lite default instance together with its parser. The constructor rejects null
 * and requires a GeneratedMessageLite; anything else makes the cast throw ClassCastException.
 */
package unnamed;

public final class MessageHolder {

    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final com.google.protobuf.AbstractMessageLite defaultInstance;
    public final com.google.protobuf.Parser parser;
    public final int memoizedHashCode;

    public MessageHolder(com.google.protobuf.AbstractMessageLite defaultInstance) {
        Checks.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        this.parser = ((com.google.protobuf.GeneratedMessageLite) defaultInstance).getParserForType();
        this.memoizedHashCode = -1;
    }
}

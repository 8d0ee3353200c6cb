/*
 * Protobuf lite builder seeded with the message instance passed to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyWrapper extends GeneratedMessageLite.Builder {
    public ProxyWrapper(GeneratedMessageLite generatedMessageBase) {
        super(generatedMessageBase);
    }
}

/*
 * Plain protobuf-lite builder; its constructor only hands the message to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingRequest extends GeneratedMessageLite.Builder {
    public ForwardingRequest(GeneratedMessageLite message) {
        super(message);
    }
}

/*
 * A protobuf-lite builder that adds nothing beyond handing its message to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingWrapper extends GeneratedMessageLite.Builder {
    public ForwardingWrapper(GeneratedMessageLite header) {
        super(header);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder and passes the source straight up.
 */
public final class DelegatingWrapper extends GeneratedMessageLite.Builder {
    public DelegatingWrapper(GeneratedMessageLite source) {
        super(source);
    }
}

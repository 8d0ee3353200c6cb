package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder and passes the message straight through.
 */
public final class DelegatingContinuation extends GeneratedMessageLite.Builder {

    public DelegatingContinuation(GeneratedMessageLite message) {
        super(message);
    }
}

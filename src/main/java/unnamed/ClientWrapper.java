package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder. It only passes the settings message through.
 */
public final class ClientWrapper extends GeneratedMessageLite.Builder {
    public ClientWrapper(GeneratedMessageLite settings) {
        super(settings);
    }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Hands the message to the GeneratedMessageLite.Builder constructor and adds no members.
 */
public final class ProxyAdapter extends GeneratedMessageLite.Builder {

    public ProxyAdapter(GeneratedMessageLite message) {
        super(message);
    }
}

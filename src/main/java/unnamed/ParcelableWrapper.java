package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; it only passes the context through.
 */
public final class ParcelableWrapper extends GeneratedMessageLite.Builder {
    public ParcelableWrapper(GeneratedMessageLite context) {
        super(context);
    }
}

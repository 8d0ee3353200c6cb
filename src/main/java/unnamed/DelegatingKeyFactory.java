package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingKeyFactory extends GeneratedMessageLite.Builder
{
    /**
     * Hands the message to the GeneratedMessageLite.Builder base and adds no behaviour.
     */
    public DelegatingKeyFactory(final GeneratedMessageLite generatedMessageBase) {
        super(generatedMessageBase);
    }
}

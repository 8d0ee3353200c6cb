package unnamed;

public final class DelegatingKeyFactory extends BaseWrapper
{
    /**
     * Hands the message to the base wrapper and adds no behaviour.
     */
    public DelegatingKeyFactory(final GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

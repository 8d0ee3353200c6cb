package unnamed;

public final class ProtoBuilder extends SampleStreamBase {
    public ProtoBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}

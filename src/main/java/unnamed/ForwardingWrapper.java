package unnamed;

public final class ForwardingWrapper extends BaseSource {
    public ForwardingWrapper(MessageHeader header) {
        super(header);
    }
}

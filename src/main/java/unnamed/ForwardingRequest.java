package unnamed;

public final class ForwardingRequest extends BaseSource {
    public ForwardingRequest(vq7 message) {
        super(message);
    }
}

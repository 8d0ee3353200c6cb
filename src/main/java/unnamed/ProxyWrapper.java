package unnamed;

public final class ProxyWrapper extends BaseWrapper {
    public ProxyWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

package unnamed;

public final class DelegatingFactory extends BaseWrapper {
    public DelegatingFactory(GeneratedMessageBase header) {
        super(header);
    }
}

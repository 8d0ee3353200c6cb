package unnamed;

public final class CoreFrame extends BaseSource {
    public CoreFrame(FrameConfig config) {
        super(config);
    }
}

package unnamed;

public final class CoreFrameAlt extends BaseSource {
    public CoreFrameAlt(FrameConfig config) {
        super(config);
    }
}

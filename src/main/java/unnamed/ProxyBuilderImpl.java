package unnamed;

public final class ProxyBuilderImpl extends BaseSource {
    public ProxyBuilderImpl(vq7 buildingBlocks) {
        super(buildingBlocks);
    }
}

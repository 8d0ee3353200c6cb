package unnamed;

/**
 * An ad's size in density-independent pixels.
 */
public final class AdSizeInfo {
    public final int width;
    public final int height;

    public AdSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package unnamed;

/**
 * A board image loader as its factory makes it: its four sources (local, remote, cache, fallback),
 * its decoders for full images and thumbnails, and the list presenter the images are shown in.
 */
public final class BoardImageLoader {
    public final ImageSource localSource;
    public final ImageSource remoteSource;
    public final ImageSource cacheSource;
    public final ImageSource fallbackSource;
    public final ImageDecoder decoder;
    public final ImageDecoder thumbnailDecoder;
    public final ListView presenter;

    public BoardImageLoader(ImageSource localSource, ImageSource remoteSource, ImageSource cacheSource, ImageSource fallbackSource,
            ImageDecoder decoder, ImageDecoder thumbnailDecoder, ListView presenter) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.cacheSource = cacheSource;
        this.fallbackSource = fallbackSource;
        this.decoder = decoder;
        this.thumbnailDecoder = thumbnailDecoder;
        this.presenter = presenter;
    }
}

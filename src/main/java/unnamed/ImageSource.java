package unnamed;

/** A place a board image loader reads images from (local files, cache, remote store, fallback). */
public interface ImageSource {
}

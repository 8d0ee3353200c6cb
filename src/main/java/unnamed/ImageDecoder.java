package unnamed;

/** Turns the bytes a board image loader read into an image (full size or thumbnail). */
public interface ImageDecoder {
}

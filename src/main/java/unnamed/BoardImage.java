package unnamed;

/**
 * A board as it was, kept so it can be put back: the board row, its lines, objects, players and
 * frame rows, and its thumbnail (undo of a delete). The same holder also carries the sources and
 * decoders a board image loader is made from.
 */
public final class BoardImage {
    public Object board;
    public Object lines;
    public Object objects;
    public Object playersOnBoard;
    public Object frameObjects;
    public Object framePlayers;
    public Object bitmap;

    public Object localSource;
    public Object remoteSource;
    public Object cacheSource;
    public Object fallbackSource;
    public Object decoder;
    public Object thumbnailDecoder;
    public Object presenter;
}

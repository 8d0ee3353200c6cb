package unnamed;

/**
 * Reads object attributes of the board-share format.
 */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    /**
     * The board object type of a shared object's "type": the format carries the app's own type
     * ids (BoardObject.toJson writes them as they are), so the id is taken as it is.
     */
    public static int mapErrorCode(int type) {
        return type;
    }
}

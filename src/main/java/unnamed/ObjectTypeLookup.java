package unnamed;

/**
 * The types of the objects a board can show (1 to 41, as MainActivity.addBoardObjectView draws
 * them; 99 is a note, which is not one of them).
 */
public final class ObjectTypeLookup {
    public static final int FIRST_TYPE = 1;
    public static final int LAST_TYPE = 41;

    private ObjectTypeLookup() {
    }

    /** type itself when a board can show an object of that type, else -1. */
    public static int find(int type) {
        return type >= FIRST_TYPE && type <= LAST_TYPE ? type : -1;
    }

    /** The type at position index of the list of object types (0 is the first type). */
    public static int resolve(int index) {
        return FIRST_TYPE + index;
    }
}

package unnamed;

/**
 * The tool buttons of the board toolbar: 1 none, 2 substitutes, 3 objects, 4 drawing. ordinal
 * gives the position of a mode in that list, or -1 for an unknown mode.
 */
public final class ToolModes {
    public static final int NONE = 1;
    public static final int SUBSTITUTES = 2;
    public static final int OBJECTS = 3;
    public static final int DRAWING = 4;

    private ToolModes() {
    }

    public static int ordinal(int mode) {
        return mode >= NONE && mode <= DRAWING ? mode - NONE : -1;
    }
}

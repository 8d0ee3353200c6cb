package unnamed;

/**
 * The window focus state shared by the app.
 */
public final class FocusStates {
    public static final FocusState CURRENT = new FocusState();

    private FocusStates() {
    }
}

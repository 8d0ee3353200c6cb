package unnamed;

/**
 * An event of the UI that a CommonUtils subclass handles or dispatches.
 */
public class UiEvent {
}

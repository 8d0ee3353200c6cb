package unnamed;

/** Marks the app's picker sheets (plays, player counts); it asks for nothing. */
public interface PickerScreen {
}

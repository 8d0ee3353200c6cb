package unnamed;

/** A screen that a list adapter of positions, formations or folders reports back to. */
public interface PositionDialogListener {
}

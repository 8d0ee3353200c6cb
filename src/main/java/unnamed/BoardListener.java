package unnamed;

/**
 * The host of a BoardView: the screen that receives the lines and shapes drawn on it.
 */
public interface BoardListener {
}

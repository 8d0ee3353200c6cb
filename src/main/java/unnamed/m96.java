package unnamed;

/**
 * The result delivered to ResultCallback5.
 */
public interface m96 {
}

package unnamed;

/**
 * The source handed to ResultCallback4.
 */
public interface r55 {
}

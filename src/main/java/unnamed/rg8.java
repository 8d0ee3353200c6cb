package unnamed;

/**
 * The state handed to ResultCallback4.
 */
public interface rg8 {
}

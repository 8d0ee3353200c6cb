package unnamed;

/**
 * The output a StreamSerializer writes a value to.
 */
public interface SerializerOutput {
}

package unnamed;

/**
 * Tink internal (shrunk name): a keyset.
 */
public class da4 {
}

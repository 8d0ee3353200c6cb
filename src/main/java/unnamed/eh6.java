package unnamed;

/**
 * Tink internal (shrunk name): a keyset manager; b is its keyset builder (a y94).
 */
public class eh6 {
    public Object b;
}

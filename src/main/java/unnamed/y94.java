package unnamed;

/**
 * Tink internal (shrunk name): a keyset builder; b() builds the current keyset (a da4).
 */
public interface y94 {
    Object b();
}

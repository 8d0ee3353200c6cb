package unnamed;

/**
 * Receives a single Menu2 result.
 */
public interface ResultCallback2 {
    void onResult(Menu2 menu2);
}

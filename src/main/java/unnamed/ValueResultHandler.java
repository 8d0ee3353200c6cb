package unnamed;

/** Takes the result a loader or task hands back (a position, a board to share...). */
public interface ValueResultHandler {
    void handleResult(Object result);
}

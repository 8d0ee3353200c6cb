package unnamed;

/** Keeps the ads session. */
public interface SessionManager {
}

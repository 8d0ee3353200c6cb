package unnamed;

/**
 * The user's ad consent as the preconnect sees it.
 */
public interface ConsentState {
}

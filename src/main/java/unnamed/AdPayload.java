package unnamed;

/**
 * The payload an ad request may carry instead of (or beside) its payload string.
 */
public final class AdPayload {
}

package unnamed;

/**
 * The answer of a successful sign-in backend call.
 */
public interface AuthResponse {
}

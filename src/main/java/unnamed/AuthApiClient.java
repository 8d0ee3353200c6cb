package unnamed;

/**
 * The sign-in backend client: the backend its calls go through.
 */
public final class AuthApiClient {
    public Object backend;
}

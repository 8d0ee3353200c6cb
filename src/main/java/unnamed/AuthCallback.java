package unnamed;

/**
 * Told how a sign-in backend call ended: its answer, or the error message.
 */
public interface AuthCallback {
    void onSuccess(AuthResponse response);

    void onFailure(String message);
}

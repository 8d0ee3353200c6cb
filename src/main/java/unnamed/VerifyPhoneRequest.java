package unnamed;

/**
 * The body of a sign-in backend "verifyPhoneNumber" call.
 */
public final class VerifyPhoneRequest {
    public String idToken;
}

package unnamed;

/**
 * The callback of one sign-in backend call made for a ProfileManager sign-in step (the owner):
 * kind 5 answers a "verifyPhoneNumber" call, kind 6 a "verifyAssertion" call. The answer's tokens
 * go on to the owner's auth client, which completes the chain node; a failure goes to the failure
 * callback with the backend's raw message. Built over a payload alone, it is the ad response
 * cache's handler: payload is the CacheKeySource that names a request's cache key.
 */
public final class DispatchHandler implements AuthCallback {
    public final ProfileManager owner;
    public final ChainNode callback;
    public final AuthCallback failure;
    public final int kind;
    public final boolean flag;
    public final Object payload;

    public DispatchHandler(ProfileManager owner, ChainNode callback, AuthCallback failure, int kind, boolean flag) {
        this.owner = owner;
        this.callback = callback;
        this.failure = failure;
        this.kind = kind;
        this.flag = flag;
        this.payload = null;
    }

    public DispatchHandler(CacheKeySource payload) {
        this.owner = null;
        this.callback = null;
        this.failure = null;
        this.kind = 0;
        this.flag = false;
        this.payload = payload;
    }

    @Override
    public void onSuccess(AuthResponse response) {
        String idToken;
        String refreshToken;
        String expiresIn;
        String provider;
        switch (kind) {
            case 5: {
                VerifyPhoneResponse answer = (VerifyPhoneResponse) response;
                idToken = answer.idToken;
                refreshToken = answer.refreshToken;
                expiresIn = answer.expiresIn;
                provider = "phone";
                break;
            }
            default: {
                VerifyAssertionResponse answer = (VerifyAssertionResponse) response;
                idToken = answer.idToken;
                refreshToken = answer.refreshToken;
                expiresIn = answer.expiresIn;
                provider = null;
                break;
            }
        }
        // The backend sends the lifetime in seconds as a decimal string; it may be absent.
        AuthToken token = new AuthToken(idToken, refreshToken, expiresIn == null ? null : Long.valueOf(expiresIn));
        ((AuthApiClient) owner.tertiary).handleToken(token, null, provider, Boolean.FALSE, null, callback, owner);
    }

    @Override
    public void onFailure(String message) {
        failure.onFailure(message);
    }
}

package unnamed;

import java.util.HashMap;

/**
 * Receives the answer to an attestation request made from an omid-native url, with the url's
 * query parameters: the token, or the reason there is none.
 */
public final class AttestationCallback {
    public final HashMap<String, String> params;
    public String token;
    public String error;

    public AttestationCallback(HashMap<String, String> params) {
        this.params = params;
    }

    public void onToken(String token) {
        this.token = token;
    }

    public void onFailure(String error) {
        this.error = error;
    }
}

// A stand-in for Firebase Authentication's Google provider (firebase-auth is not served here). On
// this machine the ID token carries the account's e-mail, which names the local account.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}

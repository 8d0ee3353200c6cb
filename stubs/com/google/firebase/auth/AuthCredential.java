// A stand-in for Firebase Authentication's credential (firebase-auth is not served here): the
// provider, the e-mail it names and its secret (password or token), read by the local FirebaseAuth.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String email;
    final String secret;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}

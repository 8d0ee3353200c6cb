// A stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth is not served here).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}

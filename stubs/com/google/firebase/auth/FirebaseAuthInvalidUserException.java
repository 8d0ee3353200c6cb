// A stand-in for Firebase Authentication's FirebaseAuthInvalidUserException (firebase-auth is not served here).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}

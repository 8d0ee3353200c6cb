// A stand-in for an error of the sign-in library's internal API (firebase-auth is not served here).
// It carries the message it is thrown with.
package com.google.android.gms.internal.firebase_auth_api;

public class zzape extends Exception {
    public zzape(String message) {
        super(message);
    }
}

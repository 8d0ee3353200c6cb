// A stand-in for an error of the sign-in library's internal API (firebase-auth is not served here).
// It carries no message; the code only throws it.
package com.google.android.gms.internal.firebase_auth_api;

public class zzapd extends Exception {
    public zzapd() {
        super();
    }
}

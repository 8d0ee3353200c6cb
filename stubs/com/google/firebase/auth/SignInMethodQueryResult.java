// A stand-in for Firebase Authentication's sign-in method query result (firebase-auth is not served here).
package com.google.firebase.auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> methods;

    SignInMethodQueryResult(List<String> methods) {
        this.methods = methods;
    }

    public List<String> getSignInMethods() {
        return methods;
    }
}

package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Told by the sign-in service whenever the signed-in user changes; records it in the registry.
 */
public final class AuthStateObserver implements FirebaseAuth.AuthStateListener {
    public final AuthStateRegistry registry;
    public final int kind;

    public AuthStateObserver(AuthStateRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth auth) {
        this.registry.signedIn = auth.getCurrentUser() != null;
    }
}

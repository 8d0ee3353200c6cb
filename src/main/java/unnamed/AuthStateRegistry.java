package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Process-wide holder of the sign-in state: the sign-in service, the one listener App registers on
 * it, and whether a user is signed in now.
 */
public final class AuthStateRegistry {
    public static final AuthStateRegistry instance = new AuthStateRegistry();

    public final FirebaseAuth authService = FirebaseAuth.getInstance();
    public AuthStateObserver authStateListener;
    public volatile boolean signedIn;
}

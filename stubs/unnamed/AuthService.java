// A stand-in for the sign-in service (Firebase Authentication) as the app's start reaches it.
// No account can sign in on this machine: there is never a current user. Listeners are told the
// state once when they are added, as the real service does.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AuthService {
    public interface AuthStateListener {
        void onAuthStateChanged(AuthService auth);
    }

    private static final AuthService INSTANCE = new AuthService();

    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public Object getCurrentUser() {
        return null;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in user as a screen sees it: userSource follows the sign-in service while the screen
 * listens (start .. stop).
 */
public final class AuthState implements FirebaseAuth.AuthStateListener {
    public final MutableLiveData<FirebaseUser> userSource = new MutableLiveData<>(FirebaseAuth.getInstance().getCurrentUser());

    public final void start() {
        FirebaseAuth.getInstance().addAuthStateListener(this);
    }

    public final void stop() {
        FirebaseAuth.getInstance().removeAuthStateListener(this);
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth auth) {
        this.userSource.setValue(auth.getCurrentUser());
    }
}

package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.firestore.FirebaseFirestore;

public final class AuthViewModel extends SessionHandler {
    public final ProfileManager firebase;
    public final m72 loading = new m72(Boolean.FALSE);
    public final m72 user = new m72();
    public final m72 signUpSuccess = new m72();
    public final m72 error = new m72();
    public final m72 passwordResetState = new m72();
    public final m72 signInState = new m72();
    public final UserRepository repository;
    public final m72 userProfile = new m72();
    public final m72 emailState = new m72();
    public final m72 credentialState = new m72();
    public final m72 deleteState = new m72();
    public final m72 reauthState = new m72();
    public final m72 verifyState = new m72();

    public AuthViewModel(ProfileManager firebase, UserRepository repository) {
        this.firebase = firebase;
        this.repository = repository;
    }

    /**
     * Invalid users and invalid credentials both map to INVALID_CREDENTIALS; any other throwable,
     * Firebase or not, maps to FIREBASE_ERROR.
     */
    public static AuthErrorType toAuthError(Throwable t) {
        AuthErrorType it;
        if (t instanceof FirebaseAuthInvalidCredentialsException) {
            it = AuthErrorType.INVALID_CREDENTIALS;
        } else if (t instanceof FirebaseAuthInvalidUserException) {
            it = AuthErrorType.INVALID_CREDENTIALS;
        } else if (t instanceof FirebaseAuthUserCollisionException) {
            it = AuthErrorType.EMAIL_ALREADY_IN_USE;
        } else if (t instanceof FirebaseNetworkException) {
            it = AuthErrorType.NETWORK_ERROR;
        } else if (t instanceof FirebaseTooManyRequestsException) {
            it = AuthErrorType.TOO_MANY_REQUESTS;
        } else {
            it = AuthErrorType.FIREBASE_ERROR;
        }
        return it;
    }

    public final void loadUserProfile() {
        m72 loadingState = this.loading;
        // A call made while loading is true is ignored, so overlapping profile loads never start.
        boolean busy = Boolean.TRUE.equals(loadingState.d());
        if (busy) return;

        loadingState = this.loading;
        // Loading is set before any task is created, so a second call made meanwhile is rejected
        // by the check above.
        loadingState.j(Boolean.TRUE);

        ProfileManager manager = this.firebase;
        te4 currentUser = ((FirebaseAuth) manager.primary).d();

        if (currentUser == null) {
            // Without a signed-in user, an already failed task goes through the same listeners, so
            // the failure handler reports it like any fetch error.
            Task<Object> task = Tasks.forException(new IllegalStateException("User is not signed in"));
            task.addOnSuccessListener(new AuthSuccessHandler(this, 0))
                    .addOnFailureListener(new FailureListener(this, 3));

        } else {
            o74 userInfo = currentUser.userInfo;

            String uid = userInfo.uid;
            String email = userInfo.email;
            // The email is handed to the mapper because only the uid goes into the lookup.
            Task task = ((FirebaseFirestore) manager.secondary).a("users").e(uid).d().continueWith(new ProfileMapper(email, 2));
            task.addOnSuccessListener(new AuthSuccessHandler(this, 0))
                    .addOnFailureListener(new FailureListener(this, 3));
        }
    }

    public final void signInWithEmail(String email) {
        m72 temp = this.loading;
        boolean equals = Boolean.TRUE.equals(temp.d());
        // Same guard as loadUserProfile: ignored while a request is in flight.
        if (equals) return;

        temp = this.loading;
        temp.j(Boolean.TRUE);

        ProfileManager manager = this.firebase;

        EmailCredential credential = new EmailCredential(email, null);
        Task task = ((FirebaseAuth) manager.primary).e(credential);
        task.continueWithTask(new CredentialTask(manager, 17))
                .continueWith(new MultiTaskHandler(10))
                .addOnSuccessListener(new AuthSuccessHandler(this, 3))
                .addOnFailureListener(new FailureListener(this, 2));
    }

    public final void sendPasswordResetEmail(String str) {
        m72 temp = this.loading;
        boolean equals = Boolean.TRUE.equals(temp.d());
        if (equals) return;
        // Null or blank input reports MISSING_EMAIL without setting loading; otherwise the trimmed
        // address is used.
        if (str != null && !str.trim().isEmpty()) {
            temp = this.loading;
            temp.j(Boolean.TRUE);

            String email = str.trim();
            FirebaseAuth auth = (FirebaseAuth) this.firebase.primary;
            ArgumentChecks.checkNotEmpty(email);
            ArgumentChecks.checkNotEmpty(email);

            // Settings sent along with the reset e-mail request
            ActionSettings settings = new ActionSettings(new ActionSettingsBuilder(8));
            settings.requestType = 1;

            Task task = new AuthRequest(auth, email, settings, 2).execute(auth, auth.i, auth.k);
            task.addOnSuccessListener(new AuthSuccessHandler(this, 6));
            task.addOnFailureListener(new FailureListener(this, 6));
        } else {
            ActionResult error = ActionResult.of(AuthErrorType.MISSING_EMAIL);
            this.error.j(error);
        }
    }
}

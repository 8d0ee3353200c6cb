/*
 * Runs account flows (sign-in, registration, profile load and edit, password reset) against the
 * FirebaseAuth held in firebase.primary and the Firestore held in firebase.secondary, and
 * publishes outcomes through LiveData fields. Each request method first checks the shared loading
 * flag, returns at once if it is TRUE, and otherwise sets it TRUE before starting a Task chain.
 * Most chains finish in an AuthSuccessHandler and a FailureListener, each built with this view
 * model and an integer that differs per method. The Google sign-in chain instead uses lambdas that
 * clear loading themselves. toAuthError turns Firebase exceptions into AuthErrorType values for
 * the error field.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

public final class AuthViewModel extends ViewModel {
    public final ProfileManager firebase;
    /**
     * Starts FALSE and works as a one-request-at-a-time gate; since setValue is used, requests
     * must be started on the main thread for the check-then-set to hold.
     */
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData user = new MutableLiveData();
    public final MutableLiveData signUpSuccess = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData passwordResetState = new MutableLiveData();
    public final MutableLiveData signInState = new MutableLiveData();
    public final UserRepository repository;
    public final MutableLiveData userProfile = new MutableLiveData();
    public final MutableLiveData emailState = new MutableLiveData();
    public final MutableLiveData credentialState = new MutableLiveData();
    public final MutableLiveData deleteState = new MutableLiveData();
    public final MutableLiveData reauthState = new MutableLiveData();
    public final MutableLiveData verifyState = new MutableLiveData();
    public final MutableLiveData profileState = new MutableLiveData();
    public final MutableLiveData resetPasswordResult = new MutableLiveData();
    public final MutableLiveData deleteAccountResult = new MutableLiveData();

    public AuthViewModel(ProfileManager firebase, UserRepository repository) {
        this.firebase = firebase;
        this.repository = repository;
    }

    /**
     * Both invalid-credential and invalid-user failures map to INVALID_CREDENTIALS, so callers
     * cannot tell a wrong password from an unknown account. Any other throwable, and null
     * (instanceof is false for null), falls through to FIREBASE_ERROR.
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
        MutableLiveData loadingState = this.loading;
        // Boolean.TRUE.equals treats a null value like FALSE, so an unset flag does not block the
        // request.
        boolean busy = Boolean.TRUE.equals(loadingState.getValue());
        if (busy) return;

        loadingState = this.loading;
        loadingState.setValue(Boolean.TRUE);

        ProfileManager manager = this.firebase;
        FirebaseUser currentUser = ((FirebaseAuth) manager.primary).getCurrentUser();

        // With nobody signed in, an already-failed Task carries the IllegalStateException through
        // the same listeners. The error is therefore reported by FailureListener exactly as a
        // Firestore failure would be, and the success handler never runs.
        if (currentUser == null) {
            Task<Object> task = Tasks.forException(new IllegalStateException("User is not signed in"));
            task.addOnSuccessListener(new AuthSuccessHandler(this, 0))
                    .addOnFailureListener(new FailureListener(this, 3));

        } else {
            String uid = currentUser.getUid();
            String email = currentUser.getEmail();
            // The profile document is keyed by the auth uid. The email comes from the auth record,
            // not from Firestore, and is handed to ProfileMapper with the fetched snapshot.
            Task task = ((FirebaseFirestore) manager.secondary).collection("users").document(uid).get().continueWith(new ProfileMapper(email, 2));
            task.addOnSuccessListener(new AuthSuccessHandler(this, 0))
                    .addOnFailureListener(new FailureListener(this, 3));
        }
    }

    /**
     * Signs in with the ID token of a Google credential. The outcome arrives in signInState, or in
     * error on failure; ignored while a request is in flight.
     */
    public final void signInWithGoogleIdToken(String idToken) {
        if (Boolean.TRUE.equals(this.loading.getValue())) return;
        this.loading.setValue(Boolean.TRUE);
        ((FirebaseAuth) this.firebase.primary).signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                .addOnSuccessListener(result -> {
                    // loading is cleared on both paths, so a later request is not blocked.
                    this.loading.setValue(Boolean.FALSE);
                    this.signInState.setValue(ActionResult.success());
                })
                .addOnFailureListener(error -> {
                    this.loading.setValue(Boolean.FALSE);
                    // The raw exception is never exposed; only its mapped AuthErrorType is
                    // published.
                    this.error.setValue(ActionResult.of(toAuthError(error)));
                });
    }

    public final void signInWithEmail(String email) {
        MutableLiveData temp = this.loading;
        boolean equals = Boolean.TRUE.equals(temp.getValue());
        if (equals) return;

        temp = this.loading;
        temp.setValue(Boolean.TRUE);

        ProfileManager manager = this.firebase;

        // Whether an account exists for the address decides between sign-in and registration.
        Task task = ((FirebaseAuth) manager.primary).fetchSignInMethodsForEmail(email)
                .continueWith(t -> !t.getResult().getSignInMethods().isEmpty());
        // If the lookup fails, getResult in the continuation throws, so the chained task fails as
        // well and FailureListener receives it.
        task.addOnSuccessListener(new AuthSuccessHandler(this, 3))
                .addOnFailureListener(new FailureListener(this, 2));
    }

    /**
     * Registers a new account: the nickname must be free (no profile has it), then the account
     * is made and its profile (and avatar) written. The outcome arrives in user.
     */
    public final void register(String email, String password, String nickname, android.graphics.Bitmap avatar) {
        if (Boolean.TRUE.equals(this.loading.getValue())) return;
        this.loading.setValue(Boolean.TRUE);
        // Trimming and lowercasing with Locale.ROOT gives the same key whatever the device locale,
        // for example " Coach " becomes "coach". That key is matched against the stored
        // nicknameNormalized field.
        String normalized = nickname.trim().toLowerCase(java.util.Locale.ROOT);
        ((FirebaseFirestore) this.firebase.secondary).collection("users").whereEqualTo("nicknameNormalized", normalized).limit(1).get()
                .continueWith(t -> t.getResult().isEmpty())
                .continueWithTask(new TaskContinuation(this, email, password, nickname, avatar, 2))
                .addOnSuccessListener(new AuthSuccessHandler(this, 4))
                .addOnFailureListener(new FailureListener(this, 4));
    }

    /**
     * Saves the account editor: a changed nickname must be free; the avatar is replaced or
     * removed as asked. The outcome arrives in userProfile.
     */
    public final void updateProfile(String nickname, android.graphics.Bitmap avatar, boolean avatarChanged, boolean avatarRemoved, String currentNickname) {
        if (Boolean.TRUE.equals(this.loading.getValue())) return;
        this.loading.setValue(Boolean.TRUE);
        String normalized = nickname.trim().toLowerCase(java.util.Locale.ROOT);
        // Comparing under the same normalization lets an unchanged name skip the query: current
        // "Coach" and new "coach " give TRUE directly. A null currentNickname always forces the
        // query.
        boolean sameName = currentNickname != null && currentNickname.trim().toLowerCase(java.util.Locale.ROOT).equals(normalized);
        Task check = sameName ? Tasks.forResult(Boolean.TRUE)
                : ((FirebaseFirestore) this.firebase.secondary).collection("users").whereEqualTo("nicknameNormalized", normalized).limit(1).get()
                        .continueWith(t -> t.getResult().isEmpty());
        ProfileManager profiles = this.firebase;
        check.continueWithTask(t -> {
            // Anything but TRUE, including a null result, throws, which fails the chain so
            // profiles.updateProfile is never called.
            if (!Boolean.TRUE.equals(t.getResult())) {
                throw new com.ralsarex.coachboard.ui.account.exception.NicknameTakenException();
            }
            // Returning the manager's Task makes the success handler receive that task's result
            // rather than the nickname check.
            return profiles.updateProfile(nickname, avatar, avatarChanged, avatarRemoved);
        }).addOnSuccessListener(new AuthSuccessHandler(this, 5)).addOnFailureListener(new FailureListener(this, 5));
    }

    public final void sendPasswordResetEmail(String str) {
        MutableLiveData temp = this.loading;
        boolean equals = Boolean.TRUE.equals(temp.getValue());
        if (equals) return;
        // A null or blank address publishes MISSING_EMAIL without touching loading or making a
        // request.
        if (str != null && !str.trim().isEmpty()) {
            temp = this.loading;
            temp.setValue(Boolean.TRUE);

            String email = str.trim();
            FirebaseAuth auth = (FirebaseAuth) this.firebase.primary;

            Task task = auth.sendPasswordResetEmail(email);
            // Both listeners are attached to the same task; only one of them fires.
            task.addOnSuccessListener(new AuthSuccessHandler(this, 2));
            task.addOnFailureListener(new FailureListener(this, 6));
        } else {
            ActionResult error = ActionResult.of(AuthErrorType.MISSING_EMAIL);
            this.error.setValue(error);
        }
    }
}

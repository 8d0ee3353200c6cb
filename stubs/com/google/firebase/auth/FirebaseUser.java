// A stand-in for Firebase Authentication's signed-in user (firebase-auth is not served here): the
// account's uid, e-mail, display name and photo, kept by the local FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Unlike Firebase's user, each Task here comes back complete, isAnonymous is always false, and
 * delete never demands a recent sign-in.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private final String providerId;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String providerId) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getProviderId() {
        return providerId;
    }

    public boolean isAnonymous() {
        return false;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayNameSet) {
            displayName = request.getDisplayName();
        }
        if (request.photoUriSet) {
            photoUrl = request.getPhotoUri();
        }
        return Tasks.forResult(null);
    }

    /** Checks the credential against the stored account, as a fresh sign-in would. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            if (!auth.checkPassword(uid, credential.secret)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
            }
        } else if (credential.email == null || !credential.email.equalsIgnoreCase(email)) {
            // A non-password credential passes on a matching e-mail alone; Firebase verifies it
            // with its server.
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the signed-in user."));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        auth.deleteAccount(uid);
        return Tasks.forResult(null);
    }
}

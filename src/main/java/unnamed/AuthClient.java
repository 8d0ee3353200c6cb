/*
 * Signs the user in to Firebase with a Google ID token obtained from the Credential Manager, and
 * reports the outcome as a Task. signInWithGoogle looks up the web client id, builds a custom
 * credential request that carries it, and asks the Credential Manager for a credential. The
 * callback either hands the token to FirebaseAuth or fails the task. A missing resource, a
 * Credential Manager error, a wrong credential type and a Firebase failure all end in the same
 * TaskCompletionSource, so the caller watches a single Task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetCustomCredentialOption;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.concurrent.Executor;

/**
 * Sign-in with a Google account through the Credential Manager: the Google ID token it returns
 * signs in to the sign-in service. The app's web client id is read from the resource
 * default_web_client_id; without it, or without a Google account on the device, the sign-in
 * fails with the Credential Manager's error.
 */
public final class AuthClient {
    /**
     * The custom credential type that is both requested and expected back; onResult compares the
     * returned credential's type with it.
     */
    public static final String GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    /**
     * Key under which the returned credential's data bundle holds the ID token.
     */
    public static final String BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    public final Context context;
    /**
     * Created once from the constructor's context and reused for every sign-in.
     */
    public final CredentialManager credentialManager;

    public AuthClient(Context context) {
        this.context = context;
        this.credentialManager = CredentialManager.create(context);
    }

    public final Task<AuthResult> signInWithGoogle(Activity activity) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        // The client id is looked up by name at run time; getIdentifier returns 0 when the app
        // defines no such string resource.
        int clientIdRes = this.context.getResources().getIdentifier("default_web_client_id", "string", this.context.getPackageName());
        // Without a client id no request can be built, so the task fails at once and the
        // Credential Manager is never called.
        if (clientIdRes == 0) {
            result.setException(new IllegalStateException("Google sign-in is not set up for this app"));
            return result.getTask();
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", this.context.getString(clientIdRes));
        // False lets the Credential Manager offer any Google account on the device, not only
        // accounts that have already authorized the app.
        request.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false);
        GetCredentialRequest credentialRequest = new GetCredentialRequest.Builder()
                .addCredentialOption(new GetCustomCredentialOption(GOOGLE_ID_TOKEN_CREDENTIAL, request, request, false))
                .build();
        // The Credential Manager delivers its callback on the main thread through this executor.
        Executor main = this.context.getMainExecutor();
        this.credentialManager.getCredentialAsync(activity, credentialRequest, new CancellationSignal(), main,
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse response) {
                        Credential credential = response.getCredential();
                        // Both the class and the type string must match; any other credential
                        // falls to the else branch.
                        if (credential instanceof CustomCredential && GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                            String idToken = credential.getData().getString(BUNDLE_KEY_ID_TOKEN);
                            // Only the ID token is used, so the access token is null. Firebase's
                            // success or failure is forwarded straight into the same completion
                            // source.
                            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                                    .addOnSuccessListener(result::setResult)
                                    .addOnFailureListener(result::setException);
                        } else {
                            result.setException(new IllegalStateException("Unexpected credential type " + credential.getType()));
                        }
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        // Credential Manager errors, including a user cancelling the picker, reach
                        // the caller unchanged.
                        result.setException(e);
                    }
                });
        // Returned before any callback runs; callers attach their listeners to this Task.
        return result.getTask();
    }
}

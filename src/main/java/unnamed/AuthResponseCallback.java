/*
 * Lists the answers a sign-in request can receive: an error status, a credential, a second factor,
 * tokens with or without account, a credential pair, an action response, and completion.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** Told what the sign-in service answered to one request. */
public interface AuthResponseCallback {
    void onCredentialResult(Status result, SignInCredential credential);

    void onErrorStatus(Status result);

    void onSecondFactorRequired(WindowInsetsListener phoneCredential);

    void onTokenResponse(TokenResponse response);

    void onTokenWithAccount(TokenResponse response, AccountInfo account);

    void onCredentialPair(CredentialPair credentialPair);

    void onActionResponse(ActionResponse response);

    void onOperationCompleted();
}

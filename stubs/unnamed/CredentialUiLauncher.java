/*
 * Stand-in for the Play services launcher of the Credential Manager's account selector (a hidden
 * activity of Play services, which can't be had here). It holds the caller's callback; when the
 * selector can't be launched, the caller is told through it (DispatchRunnable kind 16 reports
 * GetCredentialUnknownException to getCallback()).
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;

public final class CredentialUiLauncher {
    private final CredentialManagerCallback callback;

    public CredentialUiLauncher(CredentialManagerCallback callback) {
        this.callback = callback;
    }

    public CredentialManagerCallback getCallback() {
        return this.callback;
    }
}

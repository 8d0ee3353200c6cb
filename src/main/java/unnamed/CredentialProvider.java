/*
 * Contract for a credential source that reports whether it can run on this device and answers a
 * GetCredentialRequest through a callback on the given executor, with a cancellation signal.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback);
}

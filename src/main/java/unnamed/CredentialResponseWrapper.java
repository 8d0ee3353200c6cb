package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Reports the failure held in holder to the credential callback, when the request was not
 * cancelled.
 */
public final class CredentialResponseWrapper implements Function0<Unit> {
    public final int kind;
    public final CredentialManagerCallback callback;
    public final Ref.ObjectRef holder;

    public CredentialResponseWrapper(int kind, CredentialManagerCallback callback, Ref.ObjectRef holder) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        callback.onError((GetCredentialException) holder.element);
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Answers a token request once App Check has started (kind 2): the cached token while it stays
 * valid for more than five minutes and no refresh is forced; otherwise the error that no App Check
 * provider is installed, since this app installs none.
 */
public final class TokenContinuation implements Continuation {
    /** The placeholder token an error result carries: base64 of {"error":"UNKNOWN_ERROR"}. */
    public static final String ERROR_TOKEN = "eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==";

    public final AppCheckManager manager;
    public final boolean forceRefresh;
    public final int kind;

    public TokenContinuation(AppCheckManager manager, boolean forceRefresh, int kind) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        AppCheckToken cachedToken = manager.cachedToken;
        if (!forceRefresh && cachedToken != null
                && cachedToken.receivedAtMillis + cachedToken.expiresInMillis - manager.clock.currentTimeMillis() > 300000L) {
            return Tasks.forResult(new InitResult(cachedToken.token, null));
        }
        return Tasks.forResult(new InitResult(ERROR_TOKEN, new FirebaseException("No AppCheckProvider installed.")));
    }
}

package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One request to the sign-in backend. The answer callbacks store what came back (token, account,
 * credential, action answer) and end the operation with complete or fail; responseType says which
 * answer the request waits for.
 */
public final class AuthOperation {
    public int responseType;
    public StatusListener progressListener;
    public Object credential;
    public ActionResponse actionResponse;
    public Object phoneCredential;
    public TokenResponse tokenResponse;
    public AccountInfo accountInfo;
    public boolean aborted;
    public final TaskCompletionSource<AuthOperation> result = new TaskCompletionSource<>();

    public AuthOperation(int responseType) {
        this.responseType = responseType;
    }

    public static void complete(AuthOperation operation) {
        operation.result.trySetResult(operation);
    }

    public void fail(Status status) {
        result.trySetException(new ApiException(status));
    }
}

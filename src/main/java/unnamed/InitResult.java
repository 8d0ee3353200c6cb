package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseException;

public final class InitResult {
    public final String appName;
    public final FirebaseException error;

    public InitResult(String appName, FirebaseException error) {
        // appName goes through Preconditions.checkNotNull before it is stored. error is stored as given.
        Preconditions.checkNotNull(appName);
        this.appName = appName;
        this.error = error;
    }
}

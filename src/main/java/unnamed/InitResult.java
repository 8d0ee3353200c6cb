package unnamed;

import com.google.firebase.FirebaseException;

public final class InitResult {
    public final String appName;
    public final FirebaseException error;

    public InitResult(String appName, FirebaseException error) {
        // appName goes through ArgumentChecks.check before it is stored. error is stored as given.
        ArgumentChecks.check(appName);
        this.appName = appName;
        this.error = error;
    }
}

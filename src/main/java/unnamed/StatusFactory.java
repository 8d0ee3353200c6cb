package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Makes a Status from a backend error name. */
public final class StatusFactory {
    private StatusFactory() {
    }

    public static Status fromError(String error) {
        return new Status(CommonStatusCodes.ERROR, error);
    }
}

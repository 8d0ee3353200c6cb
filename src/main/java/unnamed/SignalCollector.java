package unnamed;

import android.os.Bundle;

/**
 * Collects the signals sent with ad requests.
 */
public final class SignalCollector {
    public final Bundle signals = new Bundle();
}

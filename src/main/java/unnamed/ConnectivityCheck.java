package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityCheck extends BaseComponent {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public ConnectivityCheck(ServiceHost context) {
        super(context);
    }

    @Override
    public final boolean needsSetup() {
        return false;
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ServiceHost) host).context.getSystemService("connectivity");
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            try {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
                // Without permission to read the network state, report no connection.
            }
        }
        // A missing service, no active network or a disconnected one all give false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

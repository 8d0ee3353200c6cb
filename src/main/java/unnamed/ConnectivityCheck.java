/*
 * Reports whether the device has a connected active network, using the ConnectivityManager taken
 * from the context's system services. zza() always returns false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzjl;

public final class ConnectivityCheck extends zzjl {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public ConnectivityCheck(zzii context) {
        super(context);
    }

    @Override
    public final boolean zza() {
        return false;
    }

    public final boolean isNetworkConnected() {
        zzw();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((zzii) zzs).zzbe().getSystemService("connectivity");
        NetworkInfo activeNetwork = null;
        // A null manager counts as no network: activeNetwork stays null and the method returns
        // false.
        if (connectivityManager != null) {
            try {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
                // Without permission to read the network state, report no connection.
            }
        }
        // An active network that exists but is not connected also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

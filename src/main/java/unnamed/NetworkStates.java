/*
 * Reads the current connection state from ConnectivityManager into a WorkManager NetworkState,
 * falling back to defaults when the platform throws SecurityException.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;

public abstract class NetworkStates {
    public static final String TAG = Logger.tagWithPrefix("NetworkStateTracker");

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager, boolean isActiveByDefault) {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Connected means active network info exists and reports connected. Null info gives
            // false here and also false for the not-roaming argument below.
            boolean isConnected = (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) ? false : true;
            boolean hasCapability;
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // The capability check has its own catch, so a SecurityException there clears
                    // only this flag while the other fields are still read.
                    hasCapability = networkCapabilities.hasCapability(16);
                } else {
                    hasCapability = false;
                }
            } catch (SecurityException e) {
                hasCapability = false;
                Logger.get().error(TAG, "Unable to validate active network", e);
            }
            return new NetworkState(isConnected, hasCapability, connectivityManager.isActiveNetworkMetered(), activeNetworkInfo != null && !activeNetworkInfo.isRoaming(), isActiveByDefault);
        } catch (SecurityException e2) {
            Logger.get().error(TAG, "Unable to get active network state", e2);
            // If the outer call throws, every flag is false except the fourth argument, which is
            // true.
            return new NetworkState(false, false, false, true, isActiveByDefault);
        }
    }
}

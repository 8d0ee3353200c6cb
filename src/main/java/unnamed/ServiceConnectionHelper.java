/*
 * Holds the Custom Tabs client and session for as long as the service stays bound: on connection
 * it warms the browser and opens a session, and on disconnection it clears both so later reads see
 * null rather than the lost binding.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceConnectionHelper extends CustomTabsServiceConnection {

    public final AtomicBoolean connecting = new AtomicBoolean(false);
    public Context context;
    public Object client;
    public Context appContext;
    public CustomTabsClient binding;
    public CustomTabsSession session;

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient binding) {
        this.binding = binding;
        // warmup reports a failed call by returning false.
        binding.warmup(0L);
        // newSession returns null when the session cannot be created, so session may stay null
        // even while bound.
        this.session = binding.newSession(new CustomTabsCallback());
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.binding = null;
        this.session = null;
    }
}

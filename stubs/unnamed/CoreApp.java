// Stand-in for the ads SDK's core singleton (no ad service can be reached here). It holds the
// custom tabs connection the start-up warms, and the SDK's app settings, which start switched off
// with no token: the start-up's settings check then has nothing to verify. Switching the SDK on
// for a context is only recorded.
package unnamed;

import android.content.Context;

public final class CoreApp {
    public static final CoreApp instance = new CoreApp();

    public final ServiceConnectionHelper serviceHelper = new ServiceConnectionHelper();
    public final Manager manager = new Manager();
    public final Validator validator = new Validator();
    public volatile boolean enabled;

    public static void setEnabled(Context context, boolean enabled) {
        instance.enabled = enabled;
    }

    public static final class Manager {
        private final Config config = new Config();

        public Config getConfig() {
            return config;
        }
    }

    /** The SDK's app settings: whether they are on, and the token they were given. */
    public static final class Config {
        public final Object lock = new Object();
        public boolean enabled;
        public String token = "";

        public void ensureLoaded() {
        }

        public void setEnabled(boolean enabled) {
            synchronized (lock) {
                this.enabled = enabled;
            }
        }

        public void setToken(String token) {
            synchronized (lock) {
                this.token = token;
            }
        }
    }

    /** Checks the settings token against the app; with no ad service, no token can be confirmed. */
    public static final class Validator {
        public boolean check(Context context, String token, String requestId) {
            return false;
        }
    }
}

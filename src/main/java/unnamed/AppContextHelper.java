package unnamed;

import android.content.Context;

/**
 * Holds the application context for the parts that ProviderFactory (id 6) hands it to.
 */
public final class AppContextHelper {
    public final Context context;

    public AppContextHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}

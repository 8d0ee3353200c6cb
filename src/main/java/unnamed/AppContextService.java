package unnamed;

import android.content.Context;

/**
 * Holds the application context for the parts that ProviderFactory (id 7) hands it to.
 */
public final class AppContextService {
    public final Context context;

    public AppContextService(Context context) {
        this.context = context.getApplicationContext();
    }
}

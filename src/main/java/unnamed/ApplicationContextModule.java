package unnamed;

import android.content.Context;

/** The module of the app's component that hands out the application context. */
public final class ApplicationContextModule {
    private final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public final Context getContext() {
        return applicationContext;
    }
}

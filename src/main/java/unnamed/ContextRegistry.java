package unnamed;

import android.content.Context;

/** The application context the measurement activation registers. */
public final class ContextRegistry {
    public static final ContextRegistry instance = new ContextRegistry();

    public Context context;
}

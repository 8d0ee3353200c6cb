package unnamed;

import android.content.Context;

/**
 * Ads SDK internal (shrunk name): the graph a signal client (gx6) comes from; m provides the
 * client. The graph keeps the configuration, context and delegate it was made with.
 */
public final class e36 {
    public final hp5 config;
    public final Context context;
    public final ix6 delegate;
    public cv7 m;

    public e36(hp5 config, Context context, ix6 delegate) {
        this.config = config;
        this.context = context;
        this.delegate = delegate;
    }
}

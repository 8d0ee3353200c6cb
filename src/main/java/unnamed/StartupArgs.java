package unnamed;

import android.content.Context;

/**
 * What the ads SDK's start-up steps work with: the context, the listener handed to the custom
 * tabs connection, the holder of the flags' context and the request whose id the settings check
 * uses.
 */
public final class StartupArgs {
    public final Context context;
    public final Object settings;
    public final FlagsHolder flagsHolder;
    public final Request adRequest;

    public StartupArgs(Context context, Object settings, FlagsHolder flagsHolder, Request adRequest) {
        this.context = context;
        this.settings = settings;
        this.flagsHolder = flagsHolder;
        this.adRequest = adRequest;
    }

    /** The request the SDK was started for, named by its id. */
    public static final class Request {
        public final String id;

        public Request(String id) {
            this.id = id;
        }
    }
}

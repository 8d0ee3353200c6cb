package unnamed;

import android.content.Context;

/** Holds the context the ads SDK's flags are read in. */
public final class FlagsHolder {
    public final Context context;

    public FlagsHolder(Context context) {
        this.context = context;
    }
}

package unnamed;

import android.content.Context;

/**
 * Builder of the app's key-value storage setup. encryptionType is Hawk's encryption method as an
 * int (1 highest, 2 medium, 3 none; 0 unset), logLevel 0 is unset. App.onCreate fills it and
 * copies it into a HawkConfig.
 */
public final class de1 {
    public final Context context;
    public int encryptionType;
    public int logLevel;
    public Object storage;
    public Object securityModule;
    public Object serializer;
    public Object converter;

    public de1(Context context) {
        this.context = context.getApplicationContext();
    }

    public final Context getContext() {
        return this.context;
    }
}

package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Makes the app's one RemoteConfigInstance, on a single background executor, talking to the
 * remote config server.
 */
public final class RemoteConfigProvider {
    public final Context context;
    private RemoteConfigInstance instance;

    public RemoteConfigProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized RemoteConfigInstance get() {
        if (instance == null) {
            Executor executor = Executors.newSingleThreadExecutor();
            instance = new RemoteConfigInstance(context, executor, RemoteConfigServer.getInstance());
        }
        return instance;
    }
}

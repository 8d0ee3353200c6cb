/*
 * Wires the app's remote config together: three file-backed stores for default, fetched and active
 * values, metadata in the frc_settings preferences, a fetcher that fills the fetched store, and a
 * getter given the active and default stores. activate reads the fetched and active stores and
 * copies the fetched set into the active store when it is newer.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * The app's remote config: default, fetched and active value sets, the fetcher and the reader.
 */
public final class RemoteConfigInstance {
    public final Context context;
    public final Executor executor;
    public final RemoteConfigStore defaultsStore;
    public final RemoteConfigStore fetchedStore;
    public final RemoteConfigStore activeStore;
    public final RemoteConfigFetcher fetcher;
    public final ConfigValueParser getter;

    public RemoteConfigInstance(Context context, Executor executor, RemoteConfigServer server) {
        this.context = context;
        this.executor = executor;
        this.defaultsStore = new RemoteConfigStore(context, "defaults", executor);
        this.fetchedStore = new RemoteConfigStore(context, "fetch", executor);
        this.activeStore = new RemoteConfigStore(context, "activate", executor);
        ConfigMetadata metadata = new ConfigMetadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        this.fetcher = new RemoteConfigFetcher(metadata, fetchedStore, executor, server);
        this.getter = new ConfigValueParser(executor, activeStore, defaultsStore);
    }

    /**
     * The fetched set becomes active when it is newer than the active one. The result tells
     * whether the active set changed.
     */
    public Task<Boolean> activate() {
        Task<ConfigDefaults> fetchedTask = fetchedStore.get();
        Task<ConfigDefaults> activeTask = activeStore.get();
        // Waits for both reads even if one fails; a failed read counts as no set.
        return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(executor, done -> {
            ConfigDefaults fetched = fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            ConfigDefaults active = activeTask.isSuccessful() ? activeTask.getResult() : null;
            // Only a strictly later fetch time activates, so activating the same fetched set twice
            // gives true and then false.
            if (active != null && !fetched.fetchTime.after(active.fetchTime)) {
                return Tasks.forResult(false);
            }
            // A failed write resolves to false rather than to a failed task.
            return activeStore.put(fetched).continueWith(executor, put -> put.isSuccessful());
        });
    }
}

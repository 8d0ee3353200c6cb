package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/**
 * A file-backed cache of one ConfigDefaults (the defaults, the last fetched or the active set),
 * read and written on the config executor and kept in memory once loaded.
 */
public final class RemoteConfigStore {
    public final File file;
    public final Executor executor;
    private ConfigDefaults cached;
    private boolean loaded;

    public RemoteConfigStore(Context context, String name, Executor executor) {
        this.file = new File(context.getFilesDir(), "frc_" + name + ".json");
        this.executor = executor;
    }

    public Task<ConfigDefaults> put(ConfigDefaults container) {
        return Tasks.call(executor, () -> {
            Files.write(file.toPath(), container.toJson().toString().getBytes(StandardCharsets.UTF_8));
            setCached(container);
            return container;
        });
    }

    public Task<ConfigDefaults> get() {
        return Tasks.call(executor, this::current);
    }

    /** Keeps the set just written as the one in memory. */
    public synchronized void setCached(ConfigDefaults container) {
        cached = container;
        loaded = true;
    }

    /** The stored set, read from the file the first time; null when nothing is stored. */
    public synchronized ConfigDefaults current() {
        if (!loaded) {
            loaded = true;
            if (file.exists()) {
                try {
                    cached = ConfigDefaults.fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                } catch (IOException | JSONException e) {
                    Log.d("FirebaseRemoteConfig", "Could not read the config file " + file.getName(), e);
                }
            }
        }
        return cached;
    }
}

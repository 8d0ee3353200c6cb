/*
 * A Glide data fetcher that asks its ResourceLoader for a drawable by resource id with the given
 * theme and resources, and reports the result or a missing resource to the callback. The loaded
 * object is kept in data so that cleanup can pass it back to loader.write. cancel does nothing
 * because loading finishes inside loadData.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public final class ResourceFetcher implements DataFetcher {
    public Object data;
    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceLoader loader;
    public final int resourceId;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoader loader, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resourceId = resourceId;
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            try {
                // This runs only after a successful load has set data. An IOException here is
                // swallowed so that cleanup never throws it.
                this.loader.write(obj);
            } catch (IOException ignored) {
                // failures while releasing the data are ignored
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            ResourceLoader resourceLoader = this.loader;
            Resources.Theme resourceTheme = this.theme;
            Resources res = this.resources;
            Object loaded = resourceLoader.loadDrawable(this.resourceId, resourceTheme, res);
            this.data = loaded;
            callback.onDataReady(loaded);
        } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException is routed to onLoadFailed; any other exception
            // propagates out of loadData.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final Class getDataClass() {
        return this.loader.getDataClass();
    }
}

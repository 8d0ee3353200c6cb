package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceFetcher implements Fetcher {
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
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        try {
            ResourceLoader resourceLoader = this.loader;
            Resources.Theme resourceTheme = this.theme;
            Resources res = this.resources;
            Object loaded = resourceLoader.loadDrawable(this.resourceId, resourceTheme, res);
            this.data = loaded;
            callback.onDataReady(loaded);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final int getSourceType() {
        return 1;
    }

    @Override
    public final Class getDataClass() {
        return this.loader.getDataClass();
    }
}

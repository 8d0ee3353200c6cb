/*
 * Contract for loading a drawable by id with a theme and resources, naming the data class, and
 * writing an object, which may throw IOException.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceLoader {
    Class getDataClass();

    Object loadDrawable(int draw, Resources.Theme theme, Resources resources);

    void write(Object obj) throws IOException;
}

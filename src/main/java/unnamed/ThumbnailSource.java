package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the stored thumbnail of a media item; the cursor holds the thumbnail file's path. */
public interface ThumbnailSource {
    Cursor queryThumbnail(Uri uri);
}

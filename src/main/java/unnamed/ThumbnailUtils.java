/*
 * Writes and removes per-board JPEG thumbnails at a path built from the board id under the app's
 * internal files folder; failures are logged and never thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Board thumbnails: JPEG files images/<board id>.jpg in the app's files folder.
 */
public final class ThumbnailUtils {

    private ThumbnailUtils() {
    }

    private static File thumbnailFile(Context context, int boardId) {
        return new File(context.getFilesDir(), "images/" + boardId + ".jpg");
    }

    public static void saveThumbnail(Context context, Bitmap bitmap, int boardId) {
        if (bitmap == null) {
            return;
        }
        File file = thumbnailFile(context, boardId);
        File dir = file.getParentFile();
        // The images folder is made on the first save; if it cannot be made, the save is
        // abandoned.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Log.w("ThumbnailUtils", "Could not create " + dir);
            return;
        }
        // Writes at JPEG quality 90; try-with-resources closes the stream even when writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w("ThumbnailUtils", "Could not save the thumbnail of board " + boardId, e);
        }
    }

    public static void deleteThumbnail(Context context, int boardId) {
        File file = thumbnailFile(context, boardId);
        // A missing file is not an error; only a failed delete of an existing file is logged.
        if (file.exists() && !file.delete()) {
            Log.w("ThumbnailUtils", "Could not delete " + file);
        }
    }
}

package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads the thumbnail stored for a saved board (files/images/<boardId>.jpg, where the save writes
 * it); null when there is none.
 */
public final class BoardImageLoader {
    private BoardImageLoader() {
    }

    public static Bitmap loadBitmap(Context context, int boardId) {
        File file = new File(context.getFilesDir(), "images/" + boardId + ".jpg");
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}

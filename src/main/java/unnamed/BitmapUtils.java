package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images handed to other apps: written to the cache folder and shared through the app's
 * FileProvider (authority = package name).
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The board image as a PNG; null when it cannot be written. */
    public static Uri saveBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        File file = shareFile(context);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("BitmapUtils", "Could not write the shared image", e);
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName(), file);
    }

    /** Image bytes already encoded; null when they cannot be written. */
    public static Uri saveBytes(byte[] image, Context context) {
        File file = shareFile(context);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        } catch (IOException e) {
            Log.w("BitmapUtils", "Could not write the shared image", e);
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName(), file);
    }

    /** Recycles bitmap unless it is the one still in use. */
    public static void recycle(Bitmap bitmap, Bitmap inUse) {
        if (bitmap != null && bitmap != inUse && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Appends where a log call was made as "class.method:line". Kind 1 is the form the logging
     * error report prints; no other kind is used.
     */
    public static void appendLogSite(int kind, LogLocation site, StringBuilder out) {
        out.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
    }

    private static File shareFile(Context context) {
        File dir = new File(context.getCacheDir(), "shared");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, "board.png");
    }
}

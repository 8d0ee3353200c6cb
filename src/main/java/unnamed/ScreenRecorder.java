package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.ralsarex.coachboard.recorder.ScreenRecordService;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Settings of a screen recording and the calls that start and stop ScreenRecordService with
 * them. The video goes to outputUri (a MediaStore row) when useMediaStore is set, otherwise to
 * fileName in outputDir. mimeType is also the MediaStore row's type: "video/mp4" (H.264 in MP4), or
 * "video/x-vnd.on2.vp8" for VP8 in WebM.
 */
public final class ScreenRecorder {
    public final Context context;
    public final MainActivity listener;
    public boolean micEnabled;
    public boolean cameraEnabled;
    public String notifyTitle = "";
    public String notifyText = "";
    public String mimeType = "video/mp4";
    public String outputFormat = "";
    public String fileName = "";
    public boolean useMediaStore;
    public Uri outputUri;
    public String outputDir = "";

    public ScreenRecorder(Context context, MainActivity listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Starts the foreground recording service with the media projection the user granted.
     */
    public final void start(int resultCode, Intent data) {
        if (fileName.isEmpty()) {
            fileName = "V_" + Long.toHexString(System.currentTimeMillis())
                    + ("video/x-vnd.on2.vp8".equals(mimeType) ? ".webm" : ".mp4");
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ScreenRecordService.listener = listener;
        Intent intent = new Intent(context, ScreenRecordService.class);
        intent.putExtra("code", resultCode);
        intent.putExtra("data", data);
        intent.putExtra("width", metrics.widthPixels);
        intent.putExtra("height", metrics.heightPixels);
        intent.putExtra("density", metrics.densityDpi);
        intent.putExtra("audio", micEnabled);
        intent.putExtra("mimeType", mimeType);
        intent.putExtra("title", notifyTitle);
        intent.putExtra("text", notifyText);
        if (useMediaStore && outputUri != null) {
            intent.putExtra("uri", outputUri.toString());
        } else {
            intent.putExtra("path", outputDir + "/" + fileName);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public final void stop() {
        context.stopService(new Intent(context, ScreenRecordService.class));
    }
}

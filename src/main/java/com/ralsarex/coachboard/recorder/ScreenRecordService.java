/*
 * Records the screen into a video file while running as a foreground service. Each start intent
 * carries the size, density, format, audio flag, output target and screen capture consent, and
 * from these the service builds a MediaRecorder fed by a virtual display that mirrors the screen.
 * Errors at start, and later ones from the recorder, go to the static listener on the main thread.
 * Everything started is held in fields and released in onDestroy, which also finishes the file.
 */
package com.ralsarex.coachboard.recorder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.ralsarex.coachboard.ui.MainActivity;

import unnamed.NotificationHelper;

/**
 * Foreground service that records the screen: a media projection mirrors the display into a
 * MediaRecorder writing the file or MediaStore row named in the start intent. A tap on its
 * notification reaches NotificationReceiver, which stops the service; stopping ends the file.
 */
public class ScreenRecordService extends Service {
    // Path of the last file recorded to a plain path, for the media scanner.
    public static String lastFilePath;
    // Told about recording errors, on the main thread.
    public static MainActivity listener;

    private MediaProjection projection;
    private VirtualDisplay display;
    private MediaRecorder recorder;
    private ParcelFileDescriptor outputFile;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no recording settings, so the service stops at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The service enters the foreground before it asks for the media projection, which newer
        // Android versions require of projection services.
        startInForeground(intent.getStringExtra("title"), intent.getStringExtra("text"));
        try {
            startRecording(intent);
        } catch (Exception e) {
            Log.e("Recorder", "start failed", e);
            reportError(38, String.valueOf(e.getMessage()));
            // Stopping runs onDestroy, which releases whatever part of the setup was already made.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startInForeground(String title, String text) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationHelper.createRecordChannel());
            builder = NotificationHelper.newRecordNotificationBuilder(this);
        } else {
            builder = new Notification.Builder(this);
        }
        // FLAG_IMMUTABLE exists only from API 23; earlier versions get no flags.
        int immutable = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent stop = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class), immutable);
        Notification notification = builder.setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.presence_video_online).setContentIntent(stop).build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    private void startRecording(Intent intent) throws Exception {
        int width = intent.getIntExtra("width", 720);
        int height = intent.getIntExtra("height", 1280);
        // Encoders want even sizes.
        width -= width % 2;
        // For example, 1081 becomes 1080, while 1080 stays as it is.
        height -= height % 2;
        // Only this VP8 type selects WebM with VP8 and Vorbis; any other or missing type gives
        // MPEG-4 with H.264 and AAC.
        boolean webm = "video/x-vnd.on2.vp8".equals(intent.getStringExtra("mimeType"));
        recorder = new MediaRecorder();
        // MediaRecorder needs the sources before the output format, and the format before the
        // output file and encoders; the calls below keep that order.
        if (intent.getBooleanExtra("audio", false)) {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(webm ? MediaRecorder.OutputFormat.WEBM : MediaRecorder.OutputFormat.MPEG_4);
        String uri = intent.getStringExtra("uri");
        if (uri != null) {
            // A content uri is opened for reading and writing, and its descriptor is kept so it
            // stays open while recording; onDestroy closes it.
            outputFile = getContentResolver().openFileDescriptor(Uri.parse(uri), "rw");
            recorder.setOutputFile(outputFile.getFileDescriptor());
        } else {
            lastFilePath = intent.getStringExtra("path");
            recorder.setOutputFile(lastFilePath);
        }
        recorder.setVideoEncoder(webm ? MediaRecorder.VideoEncoder.VP8 : MediaRecorder.VideoEncoder.H264);
        if (intent.getBooleanExtra("audio", false)) {
            recorder.setAudioEncoder(webm ? MediaRecorder.AudioEncoder.VORBIS : MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(30);
        // The bit rate scales with the frame: the default 720 by 1280 gives 5 * 921600 = 4,608,000
        // bits per second.
        recorder.setVideoEncodingBitRate(5 * width * height);
        recorder.setOnErrorListener((mr, what, extra) -> reportError(what, "MediaRecorder error " + extra));
        // prepare must come before getSurface, which gives the surface the virtual display below
        // draws into.
        recorder.prepare();
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // The code and data are the result of the user's screen capture consent, passed through
        // the intent.
        projection = manager.getMediaProjection(intent.getIntExtra("code", 0), (Intent) intent.getParcelableExtra("data"));
        if (projection == null) {
            throw new IllegalStateException("no media projection");
        }
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 a callback must be registered before createVirtualDisplay, or the
            // platform refuses to create the display.
            projection.registerCallback(new MediaProjection.Callback() {
            }, new Handler(Looper.getMainLooper()));
        }
        display = projection.createVirtualDisplay("ScreenRecordService", width, height, intent.getIntExtra("density", 1),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
    }

    private void reportError(int code, String message) {
        // The listener is read once, so the posted call uses that object even if the field is
        // cleared before it runs.
        MainActivity target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onRecordError(code, message));
        }
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                // stop finishes the file, and it comes before the display and projection that feed
                // it are released.
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopping right after start leaves no valid file.
                Log.e("Recorder", "stop failed", e);
                reportError(0, String.valueOf(e.getMessage()));
            }
            recorder.release();
            recorder = null;
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        if (outputFile != null) {
            try {
                // The descriptor is closed only after the recorder has stopped writing to it.
                outputFile.close();
            } catch (java.io.IOException ignored) {
            }
            outputFile = null;
        }
        super.onDestroy();
    }
}

/*
 * Collects helpers bound to an Android context: screen and action bar measurements, an encoder
 * lookup over the platform codec list, a Glide loader factory for resource URIs, and a service
 * factory chosen by kind. The instance methods that do work read the context field, so it must be
 * set through withContext or the two-argument constructor first, since the single-argument
 * constructor leaves it null. With kind 4, createService runs a one-time activation guarded by a
 * shared active flag, which wires lifecycle callbacks, display and broadcast receivers and shared
 * singletons onto the application context. Any other kind returns a new ComponentProvider.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.hardware.display.DisplayManager;
import android.media.CamcorderProfile;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.ralsarex.coachboard.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResourceHelper implements ModelLoaderFactory<Uri, InputStream>, ResultCallback, Initializer, Injectable {
    /**
     * Selects the createService branch: 4 runs the activation path and every other value builds a
     * ComponentProvider.
     */
    public final int kind;
    /**
     * Read by onResult, getScreenSizeClass, getScreenSize, getActionBarHeight, build and
     * createService, so a null here makes those calls throw.
     */
    public Context context;

    public ResourceHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                new ArrayList<>();
                new ArrayList<>();
                new HashMap<>();
                new HashMap<>();
                return;
            default:
                return;
        }
    }

    public ResourceHelper(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Builds with kind 0, so createService on the result takes its default branch.
     */
    public static ResourceHelper withContext(Context context) {
        ResourceHelper helper = new ResourceHelper(0);
        helper.context = context;
        return helper;
    }

    /**
     * Returns the name of the first encoder in codec-list order that supports mimeType, matched
     * case-insensitively, and whose name contains keyword, ignoring case.
     */
    public static String findEncoderName(String mimeType, String keyword) {
        // Returned unchanged when the scan finishes with no match, so callers can tell "no match"
        // apart from the empty string set on failure.
        String encoderName = "Mime not supported";
        try {
            int count = MediaCodecList.getCodecCount();
            for (int i = 0; i < count; i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (info.isEncoder()) {
                    for (String type : info.getSupportedTypes()) {
                        // Because && short-circuits, keyword is lowercased only after a type
                        // matches, so a null keyword throws only then.
                        if (type.equalsIgnoreCase(mimeType) &&
                                info.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            encoderName = info.getName();
                            return encoderName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the scan gives an empty string instead of propagating.
            encoderName = "";
        }
        return encoderName;
    }

    /**
     * The value must be a Target or the cast throws ClassCastException, and it receives this
     * helper's context.
     */
    @Override
    public void onResult(Object value) {
        ((Target) value).o(context);
    }

    /**
     * Returns 5, 4, 3 or 2 from the dp width, height and smallest width, testing the largest class
     * first. For example, 412 by 892 dp with smallest width 412 fails every test for 5 and 4, then
     * 412 >= 360 gives 3.
     */
    public int getScreenSizeClass() {
        Configuration config = context.getResources().getConfiguration();
        int width = config.screenWidthDp;
        int height = config.screenHeightDp;
        if (config.smallestScreenWidthDp > 600 || width > 600 || 
            width > 960 && height > 720 || width > 720 && height > 960) {
            return 5;
        }
        // Since && binds tighter than ||, each pair such as width > 640 && height > 480 is tested
        // as one alternative.
        if (width >= 500 || width > 640 && height > 480 || width > 480 && height > 640) {
            return 4;
        }
        return width >= 360 ? 3 : 2;
    }

    // Limits the real screen size to the high-quality camcorder profile, keeping the screen's aspect ratio.
    public Size2 getScreenSize() {
        // getRealMetrics reports the full display size, including areas covered by system bars.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        boolean isLandscape = 
            context.getResources().getConfiguration().orientation 
                == Configuration.ORIENTATION_LANDSCAPE;
        // A null profile leaves both video sizes at -1, so the screen size is returned unchanged.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        int videoWidth = profile != null ? profile.videoFrameWidth : -1;
        int videoHeight = profile != null ? profile.videoFrameHeight : -1;
        int screenWidth = (width * 100) / 100;
        int screenHeight = (height * 100) / 100;
        if (videoWidth != -1 || videoHeight != -1) {
            // The profile is stored landscape, so in portrait its width and height are swapped to
            // line up with the screen.
            int profileWidth = isLandscape ? videoWidth : videoHeight;
            int profileHeight = isLandscape ? videoHeight : videoWidth;
            // The profile is replaced only when either side is smaller than the screen. Otherwise
            // the screen size is kept.
            if (profileWidth < screenWidth || profileHeight < screenHeight) {
                if (isLandscape) {
                    // Keeps the profile height and derives the width from the screen's aspect
                    // ratio with truncating division. For example, a 2560x1600 screen and a
                    // 1920x1080 profile give 2560*1080/1600 = 1728, so the result is 1728x1080.
                    profileWidth = screenWidth * profileHeight / screenHeight;
                } else {
                    profileHeight = screenHeight * profileWidth / screenWidth;
                }
                return new Size2(profileWidth, profileHeight, 2);
            }
        }
        return new Size2(screenWidth, screenHeight, 2);
    }

    /**
     * Reads the layout height from the theme's actionBarStyle and falls back to 0 when no height
     * is set.
     */
    public int getActionBarHeight() {
        TypedArray styledAttributes = context.obtainStyledAttributes(
                null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int height = styledAttributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        // When tabs are not embedded, the height is capped at the stacked maximum, so the result
        // never exceeds that dimension.
        if (!context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            height = Math.min(height, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled only after every value has been read from it.
        styledAttributes.recycle();
        return height;
    }

    /**
     * Each call builds a new loader bound to this helper's context.
     */
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
        // Glide's resource-uri stream loader over factory.build(Integer.class, InputStream.class);
        // its constructor is package-private, so it is made through Glide's own stream factory.
        return ResourceUriLoader.newStreamFactory(context).build(factory);
    }

    @Override
    public void teardown() {
    }

    @Override
    public Object createService() {
        switch (kind) {
            case 4: {
                // One-time activation of the tracking components; returns whether they are active.
                ActivationState state = SdkGlobals.activationState;
                Boolean activated;
                if (state.active) {
                    activated = Boolean.TRUE;
                } else {
                    Context applicationContext = context.getApplicationContext();
                    // Without an application context nothing is wired and the method returns null
                    // rather than a Boolean.
                    if (applicationContext != null) {
                        if (!state.active) {
                            // The flag is set before any wiring, so a nested or repeated call
                            // returns TRUE instead of registering everything again.
                            state.active = true;
                            ObserverHolder holder = ObserverHolder.getInstance();
                            Handler handler = new Handler();
                            holder.observer = new HandlerObserver(handler, applicationContext, holder);
                            ActivityLifecycleTracker lifecycleTracker = new ActivityLifecycleTracker();
                            boolean isApplication = applicationContext instanceof Application;
                            if (isApplication) {
                                ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
                            }
                            // Prefers the context's own application context and falls back to the
                            // given one when that call returns null.
                            if ((AppContextHolder.INSTANCE.context = applicationContext.getApplicationContext()) == null) {
                                AppContextHolder.INSTANCE.context = applicationContext;
                            }
                            AppContextHolder.INSTANCE.state = 0;
                            ExecutorService executor = DisplayTracker.executor;
                            DisplayTracker.density = applicationContext.getResources().getDisplayMetrics().density;
                            DisplayTracker.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                            DisplayTracker.lastState = null;
                            DisplayTracker.executor.submit(new TaskRunnable(11));
                            DisplayManager displayManager = (DisplayManager) applicationContext.getSystemService(Context.DISPLAY_SERVICE);
                            if (displayManager != null) {
                                // Any earlier display listener is removed before the new one is
                                // registered, so at most one listener stays attached through
                                // DisplayTracker.
                                DisplayChangeListener previousListener = DisplayTracker.displayListener;
                                if (previousListener != null) {
                                    displayManager.unregisterDisplayListener(previousListener);
                                    DisplayTracker.displayListener = null;
                                }
                                displayManager.registerDisplayListener(DisplayTracker.displayListener = new DisplayChangeListener(), null);
                            }
                            IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                            applicationContext.registerReceiver(new EventReceiver(1), hdmiFilter);
                            ContextRegistry.instance.context = applicationContext.getApplicationContext();
                            ForegroundTracker foregroundTracker = ForegroundTracker.instance;
                            // The started flag keeps the foreground callbacks from being
                            // registered twice. Their current state is read only after the
                            // listener is attached and then copied into the tracker.
                            if (!foregroundTracker.started) {
                                ActivityStateCallbacks callbacks = (ActivityStateCallbacks) foregroundTracker.callbacks;
                                if (isApplication) {
                                    ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
                                }
                                callbacks.listener = foregroundTracker;
                                callbacks.registered = true;
                                callbacks.state = callbacks.currentState();
                                foregroundTracker.state = callbacks.state;
                                foregroundTracker.started = true;
                            }
                            ContextReferenceHolder.instance.contextRef = new WeakReference<>(applicationContext);
                            IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                            screenFilter.addAction("android.intent.action.SCREEN_ON");
                            applicationContext.registerReceiver(new MultiReceiver(9), screenFilter);
                            Executors.newSingleThreadExecutor().execute(new ContextTask(applicationContext, 22));
                        }
                        // After the block above runs, this is true, so a successful first
                        // activation returns TRUE.
                        activated = state.active;
                    } else {
                        AdLog.error("Application Context cannot be null");
                        activated = null;
                    }
                }
                return activated;
            }
            default: {
                new DataModule();
                Context context = this.context;
                new ApplicationContextModule(context);
                ComponentProvider provider = new ComponentProvider(29);
                HashMap<Object, Object> map = new HashMap<>();
                HashMap<Object, Object> otherMap = new HashMap<>();
                map.clear();
                otherMap.clear();
                // Any kind other than 4 gets a new ComponentProvider on each call, with nothing
                // shared between calls.
                return provider;
            }
        }
    }
}

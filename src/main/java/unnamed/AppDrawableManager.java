package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

/**
 * Keeps one process-wide instance, created lazily, around a DrawableDelegate that loads drawables.
 * Static helpers build PorterDuff color filters and apply tint settings to a drawable. Creation
 * and lookup both lock on the class, so the first caller sets up the delegate and its tinter
 * before any other thread can get the instance.
 */
public final class AppDrawableManager {
    public DrawableDelegate delegate;
    public static AppDrawableManager instance;
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    /**
     * The method and its inner block hold the same class monitor, and Java monitors are reentrant,
     * so calling create() here cannot deadlock.
     */
    public static synchronized AppDrawableManager getInstance() {
        AppDrawableManager manager;
        synchronized (AppDrawableManager.class) {
            if (instance == null) {
                create();
            }
            manager = instance;
        }
        return manager;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter colorFilter;
        synchronized (AppDrawableManager.class) {
            colorFilter = DrawableDelegate.getColorFilter(color, mode);
        }
        return colorFilter;
    }

    /**
     * The instance is published before its delegate is set, but every reader of instance here
     * holds the class lock, so none of them sees it half built. The tinter is set while holding
     * the delegate's own lock.
     */
    public static synchronized void create() {
        synchronized (AppDrawableManager.class) {
            if (instance == null) {
                AppDrawableManager manager = new AppDrawableManager();
                instance = manager;
                manager.delegate = DrawableDelegate.createDelegate();
                DrawableDelegate delegate = instance.delegate;
                ConnectionHolder2 connectionHolder2 = new ConnectionHolder2(1);
                synchronized (delegate) {
                    delegate.tinter = connectionHolder2;
                }
            }
        }
    }

    /**
     * The drawable is tinted in place, and its color is chosen from the given state array, not
     * from the drawable's current state.
     */
    public static void tintDrawable(Drawable drawable, LifecycleTracker lifecycleTracker, int[] state) {
        ColorStateList tintList;
        PorterDuff.Mode tintMode;
        PorterDuff.Mode defaultTintMode = DrawableDelegate.defaultTintMode;
        int[] state2 = drawable.getState();
        Drawable mutatedDrawable = drawable.mutate();
        // If mutate() returns a different object, a tint would not reach the instance the caller
        // holds, so it returns and changes nothing.
        if (mutatedDrawable != drawable) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }
        // Drawable.setState does nothing when the new state equals the current one. Setting an
        // empty state first makes the second call go through, so the layers take the state again.
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(state2);
        }
        // With only a tint mode set, tintList stays null, so the filter passed is null and any
        // color filter is removed. With neither set, the filter is cleared directly.
        if (lifecycleTracker.hasTintList || lifecycleTracker.hasTintMode) {
            if (lifecycleTracker.hasTintList) {
                tintList = (ColorStateList) lifecycleTracker.tintList;
            } else {
                tintList = null;
            }
            if (lifecycleTracker.hasTintMode) {
                tintMode = (PorterDuff.Mode) lifecycleTracker.tintMode;
            } else {
                tintMode = DrawableDelegate.defaultTintMode;
            }
            PorterDuffColorFilter colorFilter = null;
            if (tintList != null && tintMode != null) {
                // Falls back to color 0 when the list has no entry for the given state.
                colorFilter = DrawableDelegate.getColorFilter(tintList.getColorForState(state, 0), tintMode);
            }
            drawable.setColorFilter(colorFilter);
        } else {
            drawable.clearColorFilter();
            return;
        }
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return this.delegate.getDrawable(context, resId);
    }
}

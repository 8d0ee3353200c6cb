/*
 * Base for drag-and-swipe callbacks on a RecyclerView. Subclasses supply movement flags,
 * thresholds and the move and swipe handlers. The shared code computes auto-scroll speed, converts
 * direction bits between relative and absolute form, and raises the dragged view above its
 * siblings. onChildDraw saves the view's elevation in a tag and clearView restores it, so
 * clearView must follow a drag for the elevation to return. The flags field is shared state: it
 * caches the max drag scroll loaded from resources and also holds the packed value that toString
 * prints for type 2.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;


public abstract class ItemTouchCallback {
    public final int type;
    /**
     * Both curves are shared by all instances: the time curve scales the speed by how long
     * scrolling has run, the distance curve by how far the view is past the edge.
     */
    public static final QuinticInterpolator DRAG_TIME_INTERPOLATOR = new QuinticInterpolator(0);
    public static final QuinticInterpolator DRAG_DISTANCE_INTERPOLATOR = new QuinticInterpolator(1);
    /**
     * -1 means the max scroll per frame is not loaded yet. The two-argument constructor overwrites
     * it with its own value, which interpolateOutOfBoundsScroll would then use as the max scroll.
     */
    public int flags = -1;

    public ItemTouchCallback() {
        this.type = 0;
    }

    public abstract int getAnimationDuration();

    public abstract int getMovementFlags(RecyclerView.ViewHolder holder);

    public abstract int getMoveThreshold();

    public abstract int getSwipeEscapeVelocity();

    public abstract int getSwipeThreshold();

    public abstract int getSwipeVelocityThreshold();

    /**
     * The scroll for this frame is maxScroll times the distance curve of min(1, abs(outOfBounds) /
     * viewSize), signed by the overflow, then times the time curve; e.g. 150 px out of a 100 px
     * view clamps the ratio to 1.
     */
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        // The maximum scroll per frame is loaded lazily and cached in flags.
        if (this.flags == -1) {
            this.flags = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxScroll = this.flags;
        int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
        int direction = (int) Math.signum(viewSizeOutOfBounds);
        float outOfBoundsRatio = Math.min(1.0f, absOutOfBounds * 1.0f / viewSize);
        int cappedScroll = (int) (DRAG_DISTANCE_INTERPOLATOR.getInterpolation(outOfBoundsRatio) * (direction * maxScroll));
        // Time saturates at 2000 ms: 500 ms gives 0.25, and anything over 2000 ms gives 1.0.
        float timeRatio = msSinceStartScroll <= 2000L ? msSinceStartScroll / 2000.0f : 1.0f;
        float cappedScrollValue = cappedScroll;
        int scroll = (int) (DRAG_TIME_INTERPOLATOR.getInterpolation(timeRatio) * cappedScrollValue);
        // A result that rounds to 0 still moves one pixel: +1 for a positive overflow, -1
        // otherwise.
        if (scroll == 0) {
            if (viewSizeOutOfBounds > 0) {
                return 1;
            }
            return -1;
        }
        return scroll;
    }

    public boolean isLongPressDragEnabled() {
        return true;
    }

    public abstract boolean onMove(RecyclerView.ViewHolder holder,
                                   RecyclerView.ViewHolder target);

    public abstract void onSwiped(RecyclerView.ViewHolder holder);

    /**
     * Mask 3158064 (0x303030) picks bits 4 and 5 of each of the low three bytes; with none set,
     * flags return unchanged. For layoutDirection 0 they shift right by 2 (16 becomes 4, 32
     * becomes 8); for any other value they also swap (16 becomes 8, 32 becomes 4). All other bits
     * stay as they are.
     */
    public static int toAbsoluteDirections(int flags, int layoutDirection) {
        int i = flags & 3158064;
        if (i == 0) {
            return flags;
        }
        int i2 = flags & (-3158065);
        return layoutDirection == 0 ? i2 | (i >> 2) : i2 | ((-3158065) & (i >> 1)) | (((i >> 1) & 3158064) >> 2);
    }

    /**
     * Inverse of toAbsoluteDirections on bits 2 and 3 of each low byte (mask 789516, 0xC0C0C): for
     * layoutDirection 0, 4 becomes 16 and 8 becomes 32; otherwise 4 becomes 32 and 8 becomes 16.
     */
    public static int toRelativeDirections(int flags, int layoutDirection) {
        int i = flags & 789516;
        if (i == 0) {
            return flags;
        }
        int i2 = (-789517) & flags;
        return layoutDirection == 0 ? i2 | (i << 2) : i2 | ((-789517) & (i << 1)) | (((i << 1) & 789516) << 2);
    }

    /**
     * Places dragFlags in the second byte and ORs them into the low byte together with bits 0 and
     * 1, and always sets bits 16 and 17 (196608); e.g. dragFlags 3 gives 768 | 3 | 196608 =
     * 197379.
     */
    public static int makeMovementFlags(int dragFlags) {
        return (dragFlags << 8) | 0 | (dragFlags | 3) | 196608;
    }

    /**
     * Renders the int as four characters, one per byte from the highest, e.g. 0x41424344 gives
     * "ABCD"; the builder's capacity sums to 4.
     */
    public static String describeFlags(int flags) {
        return new StringBuilder(String.valueOf((char) ((flags >> 24) & 255)).length()
                + String.valueOf((char) ((flags >> 16) & 255)).length()
                + String.valueOf((char) ((flags >> 8) & 255)).length()
                + String.valueOf((char) (flags & 255)).length())
                .append((char) ((flags >> 24) & 255))
                .append((char) ((flags >> 16) & 255))
                .append((char) ((flags >> 8) & 255))
                .append((char) (flags & 255))
                .toString();
    }

    /**
     * Restores the elevation saved by onChildDraw, then clears the tag so the next drag saves
     * afresh, and resets both translations to 0.
     */
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            view.setElevation(((Float) tag).floatValue());
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // The null-tag check saves the original elevation once per gesture, so later frames don't
        // overwrite it with the raised value.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float f = view.getElevation();
            int childCount = recyclerView.getChildCount();
            float fMax = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != view) {
                    float fGetElevation = childAt.getElevation();
                    if (fGetElevation > fMax) {
                        fMax = fGetElevation;
                    }
                }
            }
            // The view goes 1 above the highest other child; e.g. siblings at 2 and 4 put it at 5.
            view.setElevation(fMax + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, f);
        }
        // Translation is applied on every call, active or not.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    @Override
    public String toString() {
        // Only type 2 formats flags as text; the no-argument constructor gives type 0.
        switch (this.type) {
            case 2:
                return describeFlags(this.flags);
            default:
                return super.toString();
        }
    }

    public ItemTouchCallback(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }
}

/*
 * Draws a filled speech bubble behind a TextView and shows it over an activity's decor view next
 * to an anchor. show adds the view fully transparent and waits for the first pre-draw, when its
 * size is known. There placeNextTo positions it and has buildBubble build the bubble path, then
 * the view fades in. With autoHide on, remove is scheduled on the main-thread handler after
 * duration. remove fades out, detaches and calls the hide listener, and the removing flag lets it
 * run once. Position and arrowHeight set the extra padding on the arrow side through applyPadding.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsarex.coachboard.R;

/**
 * A speech-bubble tooltip: a rounded box with an arrow pointing at its anchor view. It is added to
 * the activity's decor view and carries the id tooltipID while shown, so only one shows at a time.
 */
public class TooltipView extends FrameLayout {
    /** Shown once the tooltip is on screen. */
    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    public final TextView textView;
    public final Paint bubblePaint;
    public final Path bubblePath;
    public final Handler handler;
    public TooltipPosition position;
    public TooltipAnimation tooltipAnimation;
    public DismissListener listenerHide;
    public ListenerDisplay listenerDisplay;
    /**
     * Sizes are in pixels, converted from dp in the constructor.
     */
    public int arrowHeight;
    public int arrowWidth;
    public int corner;
    public int padding;
    public int distanceWithView;
    /**
     * clickToHide starts false, so a tap does nothing until it is enabled.
     */
    public boolean clickToHide;
    public boolean autoHide;
    public long duration;
    public View anchor;
    /**
     * Set on the first remove call and never cleared.
     */
    public boolean removing;

    public TooltipView(Context context) {
        super(context);
        setId(R.id.tooltipID);
        // A ViewGroup skips onDraw by default; without this the bubble would not be drawn.
        setWillNotDraw(false);
        // Converts dp to pixels: at density 2.0 the arrow is 30 px square, the corner 16 px and
        // the padding 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        arrowHeight = (int) (15 * density);
        arrowWidth = (int) (15 * density);
        corner = (int) (8 * density);
        padding = (int) (10 * density);
        distanceWithView = 0;
        position = TooltipPosition.BOTTOM;
        tooltipAnimation = new TooltipAnimation();
        autoHide = true;
        duration = 4000L;
        // A main-looper handler, so the auto-hide remove runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(0xFF1E88E5);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePath = new Path();
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyPadding();
        setOnClickListener(v -> {
            if (clickToHide) {
                remove();
            }
        });
    }

    public void setColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    public void setPosition(TooltipPosition position) {
        this.position = position;
        // Padding depends on position and arrowHeight, so both setters reapply it.
        applyPadding();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextSize(int unit, float size) {
        textView.setTextSize(unit, size);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setArrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        applyPadding();
    }

    public void setClickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTooltipAnimation(TooltipAnimation tooltipAnimation) {
        this.tooltipAnimation = tooltipAnimation;
    }

    public void setListenerHide(DismissListener listenerHide) {
        this.listenerHide = listenerHide;
    }

    public void setListenerDisplay(ListenerDisplay listenerDisplay) {
        this.listenerDisplay = listenerDisplay;
    }

    /** The arrow side gets the arrow's height as extra padding, so the text stays in the box. */
    private void applyPadding() {
        // With padding 20 and arrowHeight 30, BOTTOM gives top 50 and 20 on the other sides; the
        // default branch covers RIGHT and pads the left side.
        int left = padding, top = padding, right = padding, bottom = padding;
        switch (position) {
            case TOP:
                bottom += arrowHeight;
                break;
            case BOTTOM:
                top += arrowHeight;
                break;
            case LEFT:
                right += arrowHeight;
                break;
            default:
                left += arrowHeight;
        }
        setPadding(left, top, right, bottom);
    }

    /**
     * Shows the tooltip in the given decor view next to the anchor, once both are laid out.
     */
    public void show(View anchor, ViewGroup decorView) {
        this.anchor = anchor;
        // Kept invisible until it has been measured and moved next to the anchor, so it never
        // flashes at the wrong spot.
        setAlpha(0.0F);
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first so placement, fade-in and the auto-hide timer
                // happen once, not on every later frame.
                getViewTreeObserver().removeOnPreDrawListener(this);
                // Pre-draw comes after layout, so getWidth and getHeight hold real values here.
                placeNextTo(decorView);
                tooltipAnimation.animateEnter(TooltipView.this, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listenerDisplay != null) {
                            listenerDisplay.onDisplay(TooltipView.this);
                        }
                    }
                });
                if (autoHide) {
                    handler.postDelayed(TooltipView.this::remove, duration);
                }
                // Returning true lets this frame draw.
                return true;
            }
        });
    }

    private void placeNextTo(ViewGroup decorView) {
        Rect anchorRect = new Rect();
        // Takes the anchor's visible bounds and shifts them by the decor view's position in the
        // window, so they are in the decor view's own coordinates.
        anchor.getGlobalVisibleRect(anchorRect);
        int[] decorLocation = new int[2];
        decorView.getLocationInWindow(decorLocation);
        anchorRect.offset(-decorLocation[0], -decorLocation[1]);
        int width = getWidth();
        int height = getHeight();
        float x;
        float y;
        switch (position) {
            case TOP:
                // Centred on the anchor: an anchor centre of 300 and a width of 200 give x 200.
                x = anchorRect.centerX() - width / 2.0F;
                y = anchorRect.top - height - distanceWithView;
                break;
            case BOTTOM:
                x = anchorRect.centerX() - width / 2.0F;
                y = anchorRect.bottom + distanceWithView;
                break;
            case LEFT:
                x = anchorRect.left - width - distanceWithView;
                y = anchorRect.centerY() - height / 2.0F;
                break;
            default:
                x = anchorRect.right + distanceWithView;
                y = anchorRect.centerY() - height / 2.0F;
        }
        // Kept inside the decor view horizontally; the arrow still points at the anchor.
        float maxX = Math.max(0, decorView.getWidth() - width);
        // With decor width 1080 and tooltip width 400, x -50 becomes 0 and x 900 becomes 680; y is
        // not clamped.
        float clampedX = Math.min(Math.max(0, x), maxX);
        setX(clampedX);
        setY(y);
        // Passes the anchor's centre relative to the tooltip, which tells buildBubble where the
        // arrow tip goes; after clamping, the arrow moves along the box and stays on the anchor.
        buildBubble(anchorRect.centerX() - clampedX, anchorRect.centerY() - y);
        invalidate();
    }

    private void buildBubble(float arrowX, float arrowY) {
        int width = getWidth();
        int height = getHeight();
        RectF box = new RectF(0, 0, width, height);
        // Cleared so a repeated placement does not add shapes onto the old ones.
        bubblePath.reset();
        switch (position) {
            case TOP:
                box.bottom -= arrowHeight;
                bubblePath.moveTo(arrowX - arrowWidth / 2.0F, box.bottom);
                bubblePath.lineTo(arrowX, height);
                bubblePath.lineTo(arrowX + arrowWidth / 2.0F, box.bottom);
                break;
            case BOTTOM:
                // BOTTOM example: with height 100 and arrowHeight 30 the box spans y 30 to 100,
                // and the triangle runs from its base on y 30 up to the tip at y 0, under the
                // anchor.
                box.top += arrowHeight;
                bubblePath.moveTo(arrowX - arrowWidth / 2.0F, box.top);
                bubblePath.lineTo(arrowX, 0);
                bubblePath.lineTo(arrowX + arrowWidth / 2.0F, box.top);
                break;
            case LEFT:
                box.right -= arrowHeight;
                bubblePath.moveTo(box.right, arrowY - arrowWidth / 2.0F);
                bubblePath.lineTo(width, arrowY);
                bubblePath.lineTo(box.right, arrowY + arrowWidth / 2.0F);
                break;
            default:
                box.left += arrowHeight;
                bubblePath.moveTo(box.left, arrowY - arrowWidth / 2.0F);
                bubblePath.lineTo(0, arrowY);
                bubblePath.lineTo(box.left, arrowY + arrowWidth / 2.0F);
        }
        bubblePath.close();
        // The triangle and the rounded box share one path and are filled together with
        // bubblePaint.
        bubblePath.addRoundRect(box, corner, corner, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so the text sits on top of the bubble.
        canvas.drawPath(bubblePath, bubblePaint);
        super.onDraw(canvas);
    }

    /**
     * Fades the tooltip out, detaches it and tells the hide listener.
     */
    public void remove() {
        // The auto-hide timer and a click can both call this; only the first call fades the view
        // out.
        if (removing) {
            return;
        }
        removing = true;
        // A null token clears every pending callback, including the auto-hide remove.
        handler.removeCallbacksAndMessages(null);
        tooltipAnimation.animateExit(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent check skips detaching when the view is no longer in a ViewGroup.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(TooltipView.this);
                }
                if (listenerHide != null) {
                    listenerHide.onHide();
                }
            }
        });
    }
}

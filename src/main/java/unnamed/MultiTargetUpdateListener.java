/*
 * One animator update listener serves three unrelated animations, chosen by type. Type 0 drives an
 * AppBarLayout lift, type 1 animates the right edge of a clip rectangle, and any other value
 * redraws a view's parent. target and extra must match the types cast in the chosen case, or a
 * ClassCastException follows.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class MultiTargetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public MultiTargetUpdateListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int type = this.type;
        Object extra = this.extra;
        Object target = this.target;
        switch (type) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                ProgressDrawable progressDrawable = (ProgressDrawable) extra;
                int ignored = AppBarLayout.d0;
                // Type 0 needs a Float animated value. That value sets the progress of extra, and
                // also of the bar's W drawable when it is a ProgressDrawable.
                float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
                progressDrawable.setProgress(floatValue);
                Drawable drawable = appBarLayout.W;
                if (drawable instanceof ProgressDrawable) {
                    ((ProgressDrawable) drawable).setProgress(floatValue);
                }
                Iterator it = appBarLayout.Q.iterator();
                if (it.hasNext()) {
                    throw IteratorUtils.failOnNext(it);
                }
                for (SearchBarLiftListener liftListener : (LinkedHashSet<SearchBarLiftListener>) appBarLayout.R) {
                    // For each search bar listener, the value divided by b0 is the blend fraction.
                    // The bar's color is replaced only when C0 is non-null.
                    float f = floatValue / appBarLayout.b0;
                    SearchBar searchBar = liftListener.searchBar;
                    ColorStateList colorStateList = searchBar.C0;
                    if (colorStateList != null) {
                        int color = ColorBlending.blend(f, searchBar.A0, colorStateList.getDefaultColor());
                        searchBar.O0.q(ColorStateList.valueOf(color));
                    }
                }
                return;
            case 1:
                ClipHolder clipHolder = (ClipHolder) target;
                Rect rect = (Rect) extra;
                // Type 1 needs an Integer value. It mutates the same Rect in place on every frame
                // before setting it as clip bounds.
                rect.right = ((Integer) animator.getAnimatedValue()).intValue();
                ((ViewWrapper2) clipHolder.owner).view.setClipBounds(rect);
                return;
            // Any other type only invalidates the parent of the holder's view, so target must be a
            // MultiTypeDelegate.
            default:
                ((View) ((ViewHolderInfo) ((MultiTypeDelegate) target).holder).view.getParent()).invalidate();
                return;
        }
    }
}

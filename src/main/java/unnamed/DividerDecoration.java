package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/**
 * Draws the divider drawable under every row of a vertical list; built from a context it uses
 * R.drawable.list_divider, otherwise the caller sets divider. LOCK guards nothing more than the
 * class's first use.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final Object LOCK = new Object();

    public Drawable divider;

    public DividerDecoration() {
    }

    public DividerDecoration(Context context) {
        this.divider = context.getDrawable(R.drawable.list_divider);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, divider != null ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}

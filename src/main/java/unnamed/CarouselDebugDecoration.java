/*
 * Draws carousel keyline debug lines over a RecyclerView whose layout manager is a
 * CarouselLayoutManager. The constructor sets up one magenta Paint and a read-only keyline list.
 * Each f call reloads the stroke width from a dimension resource, then draws one line per keyline
 * along the axis chosen by the manager's I0 result.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Отладочное оформление для {@link CarouselLayoutManager}, рисующее линии ключевых позиций.
 */
public final class CarouselDebugDecoration extends fp2 {
    public final Paint debugPaint;
    /**
     * Built by wrapping a new empty ArrayList as unmodifiable, so nothing can be added through
     * this field.
     */
    public final List<Keyline> keylines;

    public CarouselDebugDecoration() {
        keylines = Collections.unmodifiableList(new ArrayList<>());

        // Создайте Paint и установите для него цвет
        debugPaint = new Paint();
        debugPaint.setStrokeWidth(5F);
        debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void f(Canvas c, RecyclerView parent) {

        float keylineWidth =
                parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        debugPaint.setStrokeWidth(keylineWidth);

        for (Keyline keyline : keylines) {
            // Смешение пурпурного и синего с долей синего 0
            float inverseRatio = 1F - 0F;
            // A blue share of 0 leaves magenta unchanged: alpha 255, red 255, green 0, blue 255.
            float alpha = Color.alpha(Color.MAGENTA) * inverseRatio + Color.alpha(Color.BLUE) * 0F;
            float red = Color.red(Color.MAGENTA) * inverseRatio + Color.red(Color.BLUE) * 0F;
            float green = Color.green(Color.MAGENTA) * inverseRatio + Color.green(Color.BLUE) * 0F;
            float blue = Color.blue(Color.MAGENTA) * inverseRatio + Color.blue(Color.BLUE) * 0F;
            debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));

            // The layout manager is cast on each use, so any other manager throws
            // ClassCastException. When true, the line is drawn at x = 0 from q.i() to q.e(); when
            // false, at y = 0 from q.f() to q.g().
            if (((CarouselLayoutManager) parent.getLayoutManager()).I0()) {
                c.drawLine(
                        0F,
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.i(),
                        0F,
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.e(),
                        debugPaint);
            } else {
                c.drawLine(
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.f(),
                        0F,
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.g(),
                        0F,
                        debugPaint);
            }
        }
    }
}

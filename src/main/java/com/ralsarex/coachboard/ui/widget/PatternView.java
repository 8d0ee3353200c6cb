/*
 * Fills a screen-sized rectangle with a repeating bitmap pattern. The rectangle is fixed from the
 * display size at construction, and until setPattern sets a shader the paint has none, so it draws
 * in the default paint colour.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class PatternView extends View {

    public final Path path;
    public final Paint paint;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;

        path = new Path();
        path.moveTo(0, 0);
        path.lineTo(screenWidth, 0);
        path.lineTo(screenWidth, screenHeight);
        path.lineTo(0, screenHeight);
        path.close();
        paint = new Paint();

    }

    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void setPattern(int drawable) {
        // invalidate only schedules a redraw, so the shader set below is in place when onDraw next
        // runs; tiles repeat from the view's top-left corner.
        invalidate();
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
        final BitmapShader shader = new BitmapShader(
                bitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }
}

/*
 * Pill-shaped swatch for picking a pitch style: a light grey rounded shape, turned orange when
 * selected, with a tiled pattern fill inset inside it. setup swaps the pattern drawable and
 * rebuilds all three paints, and setSelected stores the flag that onDraw and isSelected read.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarex.coachboard.R;

import unnamed.BoardPatterns;

public class OvalColorSelectionView
        extends View {

    /**
     * Field initializers run before the constructor body, so this default is in place when
     * initPaints first decodes it.
     */
    public int patternResId = R.drawable.field_orginal;
    public Paint backgroundPaint;
    public Paint patternPaint;
    public Paint selectedPaint;

    public boolean selected = false;


    public OvalColorSelectionView(Context context) {
        super(context);
        initPaints();
    }

    public OvalColorSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public OvalColorSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // Each call decodes a new bitmap and replaces every paint, so the shader always follows
        // patternResId.
        Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(), patternResId);
        Shader patternShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // Initialize other paints
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getResources().getColor(R.color.light_gray));

        selectedPaint = new Paint();
        selectedPaint.setColor(getResources().getColor(R.color.app_orange)); // Border color when selected
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);

        patternPaint = new Paint();
        patternPaint.setAntiAlias(true);
        patternPaint.setStyle(Paint.Style.FILL);
        patternPaint.setShader(patternShader);
    }

    /**
     * Shows the grass pattern of a field colour: the shader is made anew from its pattern.
     */
    public final void setup(int color) {
        // BoardPatterns.forTheme maps the colour to a drawable id; initPaints must run after it so
        // the shader uses the new bitmap.
        patternResId = BoardPatterns.forTheme(color);
        initPaints();
        invalidate();
    }

    /**
     * Reports the public selected field, which setSelected keeps in step with View's state; onDraw
     * reads the same field.
     */
    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        super.setSelected(selected);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Padding is 10% of the height; with height 100 it is 10, the outer radius 50 and the
        // inner radius 40, so both shapes stay fully rounded at their ends.
        int padding = (int) (getHeight() * 0.1F);
        int outerRadius = getHeight() / 2;
        int innerRadius = (getHeight() - padding * 2) / 2;

        // Draw background oval
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        RectF innerRect = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);
        canvas.drawRoundRect(rect, outerRadius, outerRadius, backgroundPaint);

        // Draw selection border if selected
        if (selected) {
            // The orange fill covers the grey shape exactly, so only the padding band shows the
            // selection.
            canvas.drawRoundRect(rect, outerRadius, outerRadius, selectedPaint);
        }

        // Drawn last so the pattern sits above the band.
        canvas.drawRoundRect(innerRect, innerRadius, innerRadius, patternPaint);
    }
}

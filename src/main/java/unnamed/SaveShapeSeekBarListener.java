package unnamed;

import android.widget.SeekBar;

import java.util.Locale;

/**
 * Seek bars of the shape dialog: kind 0 the border thickness (shown one-based), kind 1 the fill
 * alpha in percent (shown as 0.00 to 1.00). Each change redraws the preview.
 */
public final class SaveShapeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SaveShapeFragment owner;
    public final int kind;

    public SaveShapeSeekBarListener(SaveShapeFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            owner.borderThickness = progress;
            owner.borderThicknessLabel.setText(String.valueOf(progress + 1));
        } else {
            owner.shapeAlpha = progress / 100.0F;
            owner.alphaLabel.setText(String.format(Locale.US, "%.2f", owner.shapeAlpha));
        }
        owner.refreshPreview();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

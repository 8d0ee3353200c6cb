/*
 * Lets the user pick a polygon's side count, border style, border thickness, fill color and alpha,
 * and shows the result on a live preview over a field pattern. onCreateDialog builds an untitled
 * Dialog, and onResume sizes its window. onViewCreated binds every control and loads the five
 * saved settings from PrefsUtils into the public fields. It then runs the update methods and
 * refreshPreview so the highlights, labels and preview match those values, and only after that
 * attaches the listeners, each of which receives this fragment and an action code.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.main_board.shape.ShapePreviewView;
import com.ralsarex.coachboard.ui.widget.PatternView;

import java.util.Locale;

/**
 * The five setting fields hold the current selection, and every view and preview update method
 * reads them.
 */
public class SaveShapeFragment extends BaseDialogFragment {
    public Toolbar toolbar;
    public PatternView patternView;
    public ShapePreviewView shapePreviewView;
    public TextView sides3Button;
    public TextView sides4Button;
    public TextView sides5Button;
    public TextView sides6Button;
    public TextView sides7Button;
    public View solidBorderButton;
    public View dashedBorderButton;
    public SeekBar borderThicknessSeekBar;
    public TextView borderThicknessLabel;
    public View transparentColorView;
    public View whiteColorView;
    public View blackColorView;
    public View redColorView;
    public View blueColorView;
    public View greenColorView;
    public SeekBar alphaSeekBar;
    public TextView alphaLabel;

    /**
     * The default of 7 is replaced in onViewCreated by the saved value under key 1.
     */
    public int sides = 7;
    /**
     * 0 highlights the solid border button and 1 the dashed one; any other value highlights
     * neither.
     */
    public int borderStyle = 0;
    public int borderThickness = 0;
    /**
     * Compared against the android.graphics.Color constants in updateFillColorViews.
     */
    public int fillColor = 0;
    /**
     * Read as a fraction, scaled by 100 for the seek bar.
     */
    public float shapeAlpha = 0.0F;

    @NonNull
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.layout_fragment_save_shape, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left unsized.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Tablets get the fixed large_dialog_width in pixels; other devices get full
                // width. Either way the height wraps the content.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    float dialogWidth = getResources().getDimensionPixelSize(R.dimen.large_dialog_width);
                    params.width = (int) dialogWidth;
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // The copied attributes only take effect once they are passed back through
                // setAttributes.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.saveShapeToolBar);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity toolbarActivity = (BaseActivity) requireActivity();
        toolbarActivity.setToolbar(toolbar);
        // The action bar can be null, so the title is set only when one exists.
        androidx.appcompat.app.ActionBar fullScreenCallback = toolbarActivity.getToolbarController();
        if (fullScreenCallback != null) {
            fullScreenCallback.setTitle(R.string.shape_title);
        }

        patternView = view.findViewById(R.id.shapePreviewBgPatternView);
        // The "color" argument picks the background pattern through BoardPatterns.forTheme; with
        // no arguments the default field drawable is shown instead.
        BaseBundle args = getArguments();
        if (args != null) {
            args.getInt("sport");
            int shapeColor = args.getInt("color");
            int pattern = BoardPatterns.forTheme(shapeColor);
            patternView.setPattern(pattern);
        } else {
            patternView.setPattern(R.drawable.field_orginal);
        }

        shapePreviewView = view.findViewById(R.id.shapePreviewView);

        sides3Button = view.findViewById(R.id.shapeSides3);
        sides4Button = view.findViewById(R.id.shapeSides4);
        sides5Button = view.findViewById(R.id.shapeSides5);
        sides6Button = view.findViewById(R.id.shapeSides6);
        sides7Button = view.findViewById(R.id.shapeSides7);

        solidBorderButton = view.findViewById(R.id.borderSolidButton);
        dashedBorderButton = view.findViewById(R.id.borderDashedButton);

        borderThicknessSeekBar = view.findViewById(R.id.seekBarBorderThickness);
        borderThicknessLabel = view.findViewById(R.id.labelBorderThicknessValue);

        transparentColorView = view.findViewById(R.id.colorTransparent);
        whiteColorView = view.findViewById(R.id.colorWhite);
        blackColorView = view.findViewById(R.id.colorBlack);
        redColorView = view.findViewById(R.id.colorRed);
        blueColorView = view.findViewById(R.id.colorBlue);
        greenColorView = view.findViewById(R.id.colorGreen);

        alphaSeekBar = view.findViewById(R.id.seekBarAlpha);
        alphaLabel = view.findViewById(R.id.labelAlphaValue);

        // The second argument selects the action the listener runs on click.
        view.findViewById(R.id.shapeAddButton).setOnClickListener(new ActionClickListener(this, 0));
        // Action codes are not in layout order. Add is 0 and cancel is 11, sides 3 to 7 use 12,
        // 13, 14, 1 and 2, solid and dashed use 3 and 4, and the six colors use 5 through 10.
        view.findViewById(R.id.shapeCancelButton).setOnClickListener(new ActionClickListener(this, 11));

        sides3Button.setOnClickListener(new ActionClickListener(this, 12));
        sides4Button.setOnClickListener(new ActionClickListener(this, 13));
        sides5Button.setOnClickListener(new ActionClickListener(this, 14));
        sides6Button.setOnClickListener(new ActionClickListener(this, 1));
        sides7Button.setOnClickListener(new ActionClickListener(this, 2));

        // Looks up the same views already stored in solidBorderButton and dashedBorderButton.
        view.findViewById(R.id.borderSolidButton).setOnClickListener(new ActionClickListener(this, 3));
        view.findViewById(R.id.borderDashedButton).setOnClickListener(new ActionClickListener(this, 4));

        view.findViewById(R.id.colorTransparent).setOnClickListener(new ActionClickListener(this, 5));
        view.findViewById(R.id.colorWhite).setOnClickListener(new ActionClickListener(this, 6));
        view.findViewById(R.id.colorBlack).setOnClickListener(new ActionClickListener(this, 7));
        view.findViewById(R.id.colorRed).setOnClickListener(new ActionClickListener(this, 8));
        view.findViewById(R.id.colorBlue).setOnClickListener(new ActionClickListener(this, 9));
        view.findViewById(R.id.colorGreen).setOnClickListener(new ActionClickListener(this, 10));

        // PrefsUtils.get returns a float, which is truncated to int for keys 1 to 4; key 5 stays a
        // float for the alpha.
        sides = (int) PrefsUtils.get(requireContext(), 1);
        borderStyle = (int) PrefsUtils.get(requireContext(), 2);
        borderThickness = (int) PrefsUtils.get(requireContext(), 3);
        fillColor = (int) PrefsUtils.get(requireContext(), 4);
        shapeAlpha = PrefsUtils.get(requireContext(), 5);

        // The update methods dereference the bound view fields, so they must run after every
        // findViewById above.
        updateSidesViews();
        updateBorderStyleViews();

        borderThicknessSeekBar.setProgress(borderThickness);
        // The label is one-based, so progress 0 shows "1" and progress 4 shows "5".
        borderThicknessLabel.setText(String.valueOf(borderThickness + 1));

        updateFillColorViews();

        // Truncates rather than rounds: an alpha of 0.75 gives progress 75 and the label "0.75".
        // Locale.US keeps the decimal point a dot.
        int alphaPercent = (int) (shapeAlpha * 100);
        alphaSeekBar.setProgress(alphaPercent);
        alphaLabel.setText(String.format(Locale.US, "%.2f", shapeAlpha));

        // Pushes the loaded values into the preview so its first draw matches the controls.
        refreshPreview();

        // Listeners are attached only after the setProgress calls above, so the initial positions
        // never reach SaveShapeSeekBarListener.
        borderThicknessSeekBar.setOnSeekBarChangeListener(new SaveShapeSeekBarListener(this, 0));
        alphaSeekBar.setOnSeekBarChangeListener(new SaveShapeSeekBarListener(this, 1));
    }


    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The superclass dialog is discarded; a plain Dialog is built instead.
        super.onCreateDialog(savedInstanceState);

        // inflate with a non-null root attaches the layout to that FrameLayout and returns the
        // FrameLayout, which becomes the dialog content.
        @SuppressLint("InflateParams")
        View view = requireActivity().getLayoutInflater().inflate(
                R.layout.layout_fragment_save_shape, new FrameLayout(requireContext()));

        Dialog dialog = new Dialog(requireActivity());
        // Must be requested before setContentView, or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Call after borderStyle changes so the highlighted button follows the field.
     */
    public final void updateBorderStyleViews() {
        solidBorderButton.setBackgroundResource(borderStyle == 0
                ? R.drawable.bg_shape_option_selected
                : R.drawable.bg_shape_option);

        dashedBorderButton.setBackgroundResource(borderStyle == 1
                ? R.drawable.bg_shape_option_selected
                : R.drawable.bg_shape_option);
    }

    /**
     * Only a fillColor exactly equal to one of the six constants selects a swatch. Any other
     * value, such as a partly transparent red, leaves all six unselected.
     */
    public final void updateFillColorViews() {
        transparentColorView.setSelected(fillColor == android.graphics.Color.TRANSPARENT);
        whiteColorView.setSelected(fillColor == android.graphics.Color.WHITE);
        blackColorView.setSelected(fillColor == android.graphics.Color.BLACK);
        redColorView.setSelected(fillColor == android.graphics.Color.RED);
        blueColorView.setSelected(fillColor == android.graphics.Color.BLUE);
        greenColorView.setSelected(fillColor == android.graphics.Color.GREEN);
    }

    /**
     * Copies all five fields into the preview, then invalidate schedules a redraw. After any field
     * change, calling this is what makes the preview show it.
     */
    public final void refreshPreview() {
        shapePreviewView.setSides(sides);
        shapePreviewView.setBorderStyle(borderStyle);
        shapePreviewView.setBorderThickness(borderThickness);
        shapePreviewView.setFillColor(fillColor);
        shapePreviewView.setShapeAlpha(shapeAlpha);
        shapePreviewView.invalidate();
    }

    /**
     * Exactly one button is highlighted for sides 3 to 7; a saved value outside that range
     * highlights none, though the preview still receives it.
     */
    public final void updateSidesViews() {
        sides3Button.setBackgroundResource(sides == 3
                ? R.drawable.bg_shape_option_selected
                : R.drawable.bg_shape_option);

        sides4Button.setBackgroundResource(sides == 4
                ? R.drawable.bg_shape_option_selected
                : R.drawable.bg_shape_option);

        sides5Button.setBackgroundResource(sides == 5
                ? R.drawable.bg_shape_option_selected
                : R.drawable.bg_shape_option);

        sides6Button.setBackgroundResource(sides == 6
                ? R.drawable.bg_shape_option_selected
                : R.drawable.bg_shape_option);

        sides7Button.setBackgroundResource(sides == 7
                ? R.drawable.bg_shape_option_selected
                : R.drawable.bg_shape_option);
    }
}

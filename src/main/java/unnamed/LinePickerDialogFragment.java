/*
 * Shows a bottom sheet for choosing a line type, a color and a thickness. onViewCreated attaches
 * click listeners to twenty line-type options, four colors, four thicknesses and a choose button,
 * then restores the saved choices from the "line_settings" SharedPreferences and highlights them.
 * Each color or thickness click stores its value in a field and repaints only its own row; a
 * line-type click and the choose button both run a ViewClickHandler built with this fragment and
 * 12. Premium line types show a toast instead unless the "premium" argument is true. On dismiss, a
 * listener with selectionMade still false makes the activity select tool button 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PremiumAwareImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LinePickerDialogFragment extends BaseDialogFragment2 {
    /**
     * May be null; onDismiss reaches the activity only through a non-null listener.
     */
    public MainActivityCallbacks listener;
    // Option view ids and, at the same index, the line type each of them selects
    public final int[] lineTypeViewIds;
    /**
     * Must stay the same length and order as lineTypeViewIds, because index i of both arrays
     * describes one option; for example, index 10 pairs lineType0 with value 0.
     */
    public final int[] lineTypeValues;
    // Current selections, restored from SharedPreferences when the view is created
    public int selectedLineType = 10;
    public int selectedColor = Color.BLACK;
    /**
     * Thickness index from 0 to 3, matching the small, medium, large and extra-large options in
     * highlightThicknessOptions.
     */
    public int selectedThickness = 0;
    /**
     * Read by onDismiss; while it is false, dismissing the sheet reselects tool button 1.
     */
    public boolean selectionMade = false;

    public LinePickerDialogFragment() {
        // Ids run from lineType10 to lineType19 and then from lineType0 to lineType9, and
        // lineTypeValues below follows the same order.
        lineTypeViewIds = new int[]{com.ralsarex.coachboard.R.id.lineType10, com.ralsarex.coachboard.R.id.lineType11,
                com.ralsarex.coachboard.R.id.lineType12, com.ralsarex.coachboard.R.id.lineType13,
                com.ralsarex.coachboard.R.id.lineType14, com.ralsarex.coachboard.R.id.lineType15,
                com.ralsarex.coachboard.R.id.lineType16, com.ralsarex.coachboard.R.id.lineType17,
                com.ralsarex.coachboard.R.id.lineType18, com.ralsarex.coachboard.R.id.lineType19,
                com.ralsarex.coachboard.R.id.lineType0, com.ralsarex.coachboard.R.id.lineType1,
                com.ralsarex.coachboard.R.id.lineType2, com.ralsarex.coachboard.R.id.lineType3,
                com.ralsarex.coachboard.R.id.lineType4, com.ralsarex.coachboard.R.id.lineType5,
                com.ralsarex.coachboard.R.id.lineType6, com.ralsarex.coachboard.R.id.lineType7,
                com.ralsarex.coachboard.R.id.lineType8, com.ralsarex.coachboard.R.id.lineType9};
        lineTypeValues = new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot returns the inflated layout itself, not the parent.
        return layoutInflater.inflate(com.ralsarex.coachboard.R.layout.layout_fragment_line_picker, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // If there is no dialog or no view with the design_bottom_sheet id, the sheet keeps its
        // default size and state.
        if (getDialog() != null) {
            final View sheet = getDialog().findViewById(com.ralsarex.coachboard.R.id.design_bottom_sheet);
            if (sheet != null) {
                final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(sheet);
                // WRAP_CONTENT sizes the sheet to its content, and requestLayout is needed for the
                // changed layout params to be applied.
                sheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                sheet.requestLayout();
                // State 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set, hiding
                // the sheet does not stop at the collapsed height.
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Premium line types are unlocked when the "premium" argument is set
        final boolean unlocked = getArguments() != null && getArguments().getBoolean("premium");

        // For each option, the frame's first child decides whether it is premium: only a
        // PremiumAwareImageView whose premium field is true counts as premium.
        for (int i = 0; i < lineTypeViewIds.length; i++) {
            final int lineType = lineTypeValues[i];
            final int id = lineTypeViewIds[i];
            final FrameLayout container = view.findViewById(id);
            // A frame with no children gives null here, which fails the instanceof check, so that
            // option is treated as free.
            final View child = container.getChildAt(0);
            final boolean isPremiumView = child instanceof PremiumAwareImageView;
            final boolean isPremium = isPremiumView
                    && ((PremiumAwareImageView) child).premium;

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // Free options, or any option once unlocked, store the type before the handler
                    // runs; the line-type highlights are not repainted here.
                    if (unlocked || !isPremium) {
                        selectedLineType = lineType;
                        new ViewClickHandler(LinePickerDialogFragment.this, 12).onClick(clickedView);
                    } else {
                        // A locked premium option leaves selectedLineType unchanged and shows a
                        // short toast, since duration 0 is Toast.LENGTH_SHORT, with text from a
                        // string resource.
                        Toast.makeText(getContext(), getString(0x7f120038), 0)
                                .show();
                    }
                }
            });

            // Drop the premium badge once premium is unlocked
            if (unlocked && isPremiumView) {
                ((PremiumAwareImageView) child).setIsPremium(false);
            }
        }

        // The listeners repaint from the root view so the lookups by id find every option in the
        // row, not only the clicked view.
        final View rootView = view;

        // Color and thickness option row click listeners
        view.findViewById(com.ralsarex.coachboard.R.id.colorBlack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each color listener stores one of the four Color constants;
                // highlightColorOptions compares against the same constants, so only exact ARGB
                // matches are highlighted.
                selectedColor = Color.BLACK;
                highlightColorOptions(rootView);
            }
        });

        view.findViewById(com.ralsarex.coachboard.R.id.colorRed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedColor = Color.RED;
                highlightColorOptions(rootView);
            }
        });

        view.findViewById(com.ralsarex.coachboard.R.id.colorBlue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedColor = Color.BLUE;
                highlightColorOptions(rootView);
            }
        });

        view.findViewById(com.ralsarex.coachboard.R.id.colorYellow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedColor = Color.YELLOW;
                highlightColorOptions(rootView);
            }
        });

        view.findViewById(com.ralsarex.coachboard.R.id.thicknessSmall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values 0 to 3 set here must match the comparisons in
                // highlightThicknessOptions, or no option would be highlighted.
                selectedThickness = 0;
                highlightThicknessOptions(rootView);
            }
        });

        view.findViewById(com.ralsarex.coachboard.R.id.thicknessMedium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedThickness = 1;
                highlightThicknessOptions(rootView);
            }
        });

        view.findViewById(com.ralsarex.coachboard.R.id.thicknessLarge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedThickness = 2;
                highlightThicknessOptions(rootView);
            }
        });

        view.findViewById(com.ralsarex.coachboard.R.id.thicknessXLarge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedThickness = 3;
                highlightThicknessOptions(rootView);
            }
        });

        // Apply & Close button
        view.findViewById(com.ralsarex.coachboard.R.id.buttonChoose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same handler as a line-type click but leaves every selection field
                // unchanged.
                new ViewClickHandler(LinePickerDialogFragment.this, 12).onClick(v);
            }
        });

        // Restore previous selections from SharedPreferences
        SharedPreferences lineSettings = requireActivity().getSharedPreferences("line_settings", 0);
        // The keys are the strings "1", "3" and "2" for type, color and thickness. This runs after
        // the listeners are attached and overwrites the field values before the first highlight; a
        // saved value outside the known options leaves its row with nothing highlighted.
        selectedLineType = lineSettings.getInt(String.valueOf(1), 10);
        // A missing key yields Color.BLACK, the default, so black is highlighted until another
        // color is picked.
        selectedColor = lineSettings.getInt(String.valueOf(3), Color.BLACK);
        selectedThickness = lineSettings.getInt(String.valueOf(2), 0);

        // Highlighting after the restore makes the backgrounds match the saved values when the
        // sheet first opens.
        highlightLineTypeOptions(view);
        highlightColorOptions(view);
        highlightThicknessOptions(view);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (listener != null) {
            boolean selected = selectionMade;
            MainActivity activity = listener.activity;
            // Only a dismissal with no recorded selection calls selectToolButton(1) on the
            // activity held by the listener.
            if (!selected) {
                activity.selectToolButton(1);
            }
        }
    }

    /**
     * Every option's background is reset on each call, so at most one shows as selected, because
     * the values are distinct. For example, selectedLineType 0 marks the eleventh id, lineType0.
     */
    public final void highlightLineTypeOptions(View view) {
        for (int i = 0; i < lineTypeViewIds.length; i++) {
            View child = view.findViewById(lineTypeViewIds[i]);
            int style = selectedLineType == lineTypeValues[i]
                    ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                    : com.ralsarex.coachboard.R.drawable.bg_picker_option;
            child.setBackgroundResource(style);
        }
    }

    /**
     * All four color options are repainted on each call, which clears the previous highlight; a
     * stored color that is none of the four constants leaves every option unselected.
     */
    public final void highlightColorOptions(View view) {
        view.findViewById(com.ralsarex.coachboard.R.id.colorBlack).setBackgroundResource(
                selectedColor == Color.BLACK
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
        view.findViewById(com.ralsarex.coachboard.R.id.colorRed).setBackgroundResource(
                selectedColor == Color.RED
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
        view.findViewById(com.ralsarex.coachboard.R.id.colorBlue).setBackgroundResource(
                selectedColor == Color.BLUE
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
        view.findViewById(com.ralsarex.coachboard.R.id.colorYellow).setBackgroundResource(
                selectedColor == Color.YELLOW
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
    }

    /**
     * Like the color row, all four thickness options are repainted; a value outside 0 to 3 leaves
     * every option unselected.
     */
    public final void highlightThicknessOptions(View view) {
        view.findViewById(com.ralsarex.coachboard.R.id.thicknessSmall).setBackgroundResource(
                selectedThickness == 0
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
        view.findViewById(com.ralsarex.coachboard.R.id.thicknessMedium).setBackgroundResource(
                selectedThickness == 1
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
        view.findViewById(com.ralsarex.coachboard.R.id.thicknessLarge).setBackgroundResource(
                selectedThickness == 2
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
        view.findViewById(com.ralsarex.coachboard.R.id.thicknessXLarge).setBackgroundResource(
                selectedThickness == 3
                        ? com.ralsarex.coachboard.R.drawable.bg_picker_option_selected
                        : com.ralsarex.coachboard.R.drawable.bg_picker_option);
    }
}

/*
 * Scrollable editor for one training session. It shows name and notes fields, a header with an
 * add-drill button, and a card holding the drill list, an empty-state message and a total-duration
 * row. Text edits reach the session through text watchers, reordering goes through an item touch
 * helper, and per-drill actions come from the menu built in showDrillMenu. notifyDrillsChanged
 * runs the change callback, refreshes the adapter and recomputes totals. Read-only mode disables
 * the text fields and add button and is passed to the drag callback. Popups and dialogs the view
 * opened are dismissed when it leaves the window.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

public final class TrainingDetailView extends NestedScrollView {
    public AnchoredPopup dropdownPopup;
    public PopupMenu contextMenu;
    public final Session trainingModel;
    public final SessionErrorCallback onDataChanged;
    public final boolean readOnly;
    public final AppCompatEditText nameEdit;
    public final TextView emptyView;
    public final LinearLayout totalRow;
    public final TextView totalText;
    public final DelegateAdapter drillAdapter;
    public final ItemTouchHelper itemTouchHelper;
    public AlertDialog activeDialog;

    public TrainingDetailView(Context context, Session trainingModel, boolean readOnly, SessionErrorCallback sessionErrorCallback, Runnable onAddDrill) {
        super(context);
        this.trainingModel = trainingModel;
        this.onDataChanged = sessionErrorCallback;
        this.readOnly = readOnly;
        // Fill-viewport stretches the inner layout to the screen height so the weighted drill card
        // can take the spare room.
        setFillViewport(true);
        setBackgroundResource(R.color.app_gray1);
        final LinearLayout layout = ViewUtils.createVerticalLayout(context);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_large);
        layout.setPadding(padding, padding, padding, padding);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the column spans the width and wraps its
        // height.
        addView(layout, new ViewGroup.LayoutParams(-1, -2));
        layout.addView(createLabel(R.string.training_name));
        this.nameEdit = createEditText(R.string.training_name, trainingModel.name, false);
        layout.addView(this.nameEdit, matchWidthParams(-2, 16));
        // The name and notes watchers get SessionField objects built from the same session, told
        // apart by 0 and 1.
        SessionField nameField = new SessionField(trainingModel, 0);
        this.nameEdit.addTextChangedListener(new TrainingTextWatcher(this, nameField));
        layout.addView(createLabel(R.string.training_notes_label));
        TextView notesEdit = createEditText(R.string.training_notes, trainingModel.notes, true);
        // The notes box has a fixed 96dp height rather than wrapping its text.
        layout.addView(notesEdit, matchWidthParams(ViewUtils.dpToPx(context, 96), 12));
        SessionField notesField = new SessionField(trainingModel, 1);
        notesEdit.addTextChangedListener(new TrainingTextWatcher(this, notesField));
        LinearLayout drillHeader = new LinearLayout(context);
        // Gravity 16 centers the label and button vertically.
        drillHeader.setGravity(16);
        drillHeader.addView(createLabel(R.string.training_drills), new LinearLayout.LayoutParams(0, -2, 1.0f));
        AppCompatImageButton addButton = createAddButton(R.drawable.ic_add, R.string.training_add_drill);
        addButton.setColorFilter(context.getColor(R.color.app_blue));
        addButton.setEnabled(!readOnly);
        addButton.setOnClickListener(v -> onAddDrill.run());
        drillHeader.addView(addButton);
        layout.addView(drillHeader);
        final LinearLayout cardContainer = ViewUtils.createVerticalLayout(context);
        cardContainer.setBackground(roundedBackground(8));
        // Clipping to the outline keeps the list and total row inside the rounded corners.
        cardContainer.setClipToOutline(true);
        LinearLayout.LayoutParams containerParams = matchWidthParams(-2, 0);
        containerParams.weight = 1.0f;
        layout.addView(cardContainer, containerParams);
        RecyclerView drillList = new RecyclerView(context);
        drillList.setLayoutManager(new LinearLayoutManager(context));
        // The list sits at full height inside this scroll view, so its own nested scrolling is
        // turned off.
        drillList.setNestedScrollingEnabled(false);
        this.drillAdapter = new DelegateAdapter(this);
        drillList.setAdapter(this.drillAdapter);
        // Drag reordering gets the session, the read-only flag and the change callback directly,
        // apart from the adapter.
        this.itemTouchHelper = new ItemTouchHelper(new DrillDragCallback(this, readOnly, trainingModel, sessionErrorCallback));
        this.itemTouchHelper.attachToRecyclerView(drillList);
        cardContainer.addView(drillList, new LinearLayout.LayoutParams(-1, -2));
        this.emptyView = createTextView(R.dimen.text_size_medium, stringOf(R.string.training_empty_drills), false);
        this.emptyView.setTextColor(context.getColor(R.color.app_gray5));
        this.emptyView.setGravity(17);
        this.emptyView.setPadding(padding, padding, padding, padding);
        this.emptyView.setMinHeight(ViewUtils.dpToPx(context, 128));
        // The empty message takes weight 1 with zero height, so it fills the card's leftover
        // space, at least 128dp tall.
        cardContainer.addView(this.emptyView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.totalRow = new LinearLayout(context);
        this.totalRow.setGravity(16);
        this.totalRow.setBackgroundResource(R.color.app_gray3);
        this.totalRow.setPadding(padding, 0, padding, 0);
        TextView totalLabel = createTextView(R.dimen.text_size_medium, stringOf(R.string.training_total), true);
        this.totalRow.addView(totalLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));
        this.totalText = createTextView(R.dimen.text_size_medium, "", true);
        this.totalRow.addView(this.totalText);
        cardContainer.addView(this.totalRow, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 40)));
        // Sets the first visibility of the empty message and total row from the session's drills.
        updateTotals();
        // 131072 is FOCUS_BEFORE_DESCENDANTS; together with focusable-in-touch-mode it lets the
        // scroll view take focus before its children.
        setDescendantFocusability(131072);
        setFocusableInTouchMode(true);
    }

    /**
     * Builds a fresh popup menu for one drill. Edit note and delete are always present; move up
     * appears only when the drill is not first, and move down only when it is not last. The menu
     * is kept in contextMenu so detaching can dismiss it. An index of -1 (drill not in the
     * session) hides up and shows down unless the list is empty.
     */
    public static void showDrillMenu(TrainingDetailView view, View anchor, Drill drill) {
        view.contextMenu = new PopupMenu(view.getContext(), anchor);
        MenuItem add = view.contextMenu.getMenu().add(R.string.training_edit_note);
        DrillMenuClickListener drillMenuClickListener = new DrillMenuClickListener(view, drill, 0);
        add.setOnMenuItemClickListener(drillMenuClickListener);
        Session session = view.trainingModel;
        int index = session.drills.indexOf(drill);
        if (index > 0) {
            MenuItem add2 = view.contextMenu.getMenu().add(R.string.training_up);
            // The listener gets the drill's index, and 0 or 1 tells the up and down items apart.
            MenuMoveClickListener menuMoveClickListener = new MenuMoveClickListener(view, index, 0);
            add2.setOnMenuItemClickListener(menuMoveClickListener);
        }
        if (index < session.drills.size() - 1) {
            MenuItem add3 = view.contextMenu.getMenu().add(R.string.training_down);
            MenuMoveClickListener menuMoveClickListener2 = new MenuMoveClickListener(view, index, 1);
            add3.setOnMenuItemClickListener(menuMoveClickListener2);
        }
        MenuItem add4 = view.contextMenu.getMenu().add(R.string.delete);
        DrillMenuClickListener drillMenuClickListener2 = new DrillMenuClickListener(view, drill, 1);
        add4.setOnMenuItemClickListener(drillMenuClickListener2);
        view.contextMenu.show();
    }

    public final String stringOf(int i) {
        return getContext().getString(i);
    }

    public final AppCompatImageButton createAddButton(int icon, int contentDesc) {
        AppCompatImageButton btn = new AppCompatImageButton(getContext());
        btn.setImageResource(icon);
        btn.setContentDescription(stringOf(contentDesc));
        btn.setColorFilter(getContext().getColor(R.color.app_gray7));
        TypedValue outValue = new TypedValue();
        // Uses the theme's borderless selectable background for touch feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        btn.setBackgroundResource(outValue.resourceId);
        btn.setPadding(ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 12));
        // A 48dp square with 12dp padding on each side leaves 24dp for the icon.
        btn.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dpToPx(getContext(), 48), ViewUtils.dpToPx(getContext(), 48)));
        return btn;
    }

    public final TextView createLabel(int labelRes) {
        TextView label = createTextView(R.dimen.text_size_small, stringOf(labelRes), false);
        label.setTextColor(getContext().getColor(R.color.app_gray6));
        return label;
    }

    public final GradientDrawable roundedBackground(int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getContext().getColor(R.color.app_gray2));
        drawable.setCornerRadius(ViewUtils.dpToPx(getContext(), radiusDp));
        drawable.setStroke(ViewUtils.dpToPx(getContext(), 1), getContext().getColor(R.color.app_gray3));
        return drawable;
    }

    /**
     * Full-width params with the given height (pixels, or -2 to wrap), a 4dp top margin and the
     * given bottom margin in dp.
     */
    public final LinearLayout.LayoutParams matchWidthParams(int value, int marginBottomDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, value);
        params.setMargins(0, ViewUtils.dpToPx(getContext(), 4), 0, ViewUtils.dpToPx(getContext(), marginBottomDp));
        return params;
    }

    public final TextView createTextView(int sizeRes, String text, boolean isBold) {
        TextView result = new TextView(getContext());
        result.setText(text);
        result.setTypeface(ResourcesCompat.getFont(getContext(), isBold ? R.font.inter_semibold : R.font.inter_regular));
        result.setTextColor(getContext().getColor(R.color.app_gray8));
        result.setIncludeFontPadding(false);
        // Unit 0 is raw pixels, matching the pixel value getDimension returns.
        result.setTextSize(0, getResources().getDimension(sizeRes));
        return result;
    }

    public final void updateTotals() {
        Session session = this.trainingModel;
        boolean isEmpty = session.drills.isEmpty();
        // 8 is GONE and 0 is VISIBLE: the empty message shows only with no drills, and the total
        // row only with some.
        int emptyVisibility = !isEmpty ? 8 : 0;
        this.emptyView.setVisibility(emptyVisibility);
        int totalVisibility = isEmpty ? 8 : 0;
        this.totalRow.setVisibility(totalVisibility);
        Context context = getContext();
        Object[] objArr = new Object[1];
        // The total comes from session.totalDuration and fills the minutes string as its one
        // argument.
        objArr[0] = Long.valueOf(session.totalDuration());
        String totalMins = context.getString(R.string.training_minutes, objArr);
        this.totalText.setText(totalMins);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Closes any popup, menu or dialog this view opened so none outlives its window.
        AnchoredPopup p = this.dropdownPopup;
        if (p != null) {
            ((PopupWindow) p.popupWindow).dismiss();
        }
        PopupMenu m = this.contextMenu;
        if (m != null) {
            m.dismiss();
        }
        AlertDialog d = this.activeDialog;
        if (d != null) {
            d.dismiss();
        }
        super.onDetachedFromWindow();
    }

    public final void notifyDrillsChanged() {
        // Order: report the change, then rebind all rows, then refresh the empty state and total.
        this.onDataChanged.run();
        this.drillAdapter.notifyDataSetChanged();
        updateTotals();
    }

    public final AppCompatEditText createEditText(int hintRes, String value, boolean multiline) {
        AppCompatEditText editText = new AppCompatEditText(getContext());
        editText.setText(value);
        // Only the single-line field shows a hint.
        editText.setHint(multiline ? null : stringOf(hintRes));
        editText.setEnabled(!this.readOnly);
        editText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.inter_medium));
        editText.setIncludeFontPadding(false);
        editText.setTextSize(0, getResources().getDimension(R.dimen.text_size_medium));
        editText.setTextColor(getContext().getColor(R.color.app_gray8));
        editText.setHintTextColor(getContext().getColor(R.color.app_gray5));
        // 0x4001 is text input with sentence capitalization; multiline adds 131072, the multi-line
        // flag.
        int inputType = 0x4001 | (multiline ? 131072 : 0);
        editText.setInputType(inputType);
        editText.setSingleLine(!multiline);
        // 8388659 is top-start gravity for the notes box; single-line fields are centered
        // vertically with 16.
        int gravity = multiline ? 8388659 : 16;
        editText.setGravity(gravity);
        editText.setMinHeight(ViewUtils.dpToPx(getContext(), 44));
        editText.setPadding(ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 10), ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 10));
        // Notes get an 8dp corner radius and single-line fields 4dp.
        editText.setBackground(roundedBackground(multiline ? 8 : 4));
        return editText;
    }
}

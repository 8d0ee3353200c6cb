/*
 * Builds a focusable popup 120 dp wide with one row at least 48 dp tall for each entry of VALUES,
 * labelled through R.string.training_minutes. The row equal to the given value is selected and
 * coloured app blue. A tap closes the popup and hands that row's minutes to the listener. The
 * popup is built but not shown here; popupWindow and anchor keep it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsarex.coachboard.R;

/** The minutes dropdown of a drill in the editor: a column of the VALUES, the current one checked. */
public final class AnchoredPopup {
    public static final int[] VALUES = {5, 10, 15, 20, 25, 30, 35, 40, 45, 60};

    public final Object popupWindow;
    public final Object anchor;
    public final int value;

    public AnchoredPopup(View anchor, int value, DrillSelectionListener listener) {
        this.anchor = anchor;
        this.value = value;
        LinearLayout list = ViewUtils.createVerticalLayout(anchor.getContext());
        list.setBackgroundResource(R.drawable.plan_unselected);
        // Height -2 is WRAP_CONTENT for the moment; it is replaced below by the measured height.
        PopupWindow window = new PopupWindow(list, ViewUtils.dpToPx(anchor.getContext(), 120), -2, true);
        for (int minutes : VALUES) {
            TextView row = new TextView(anchor.getContext());
            row.setText(anchor.getContext().getString(R.string.training_minutes, Integer.valueOf(minutes)));
            row.setMinHeight(ViewUtils.dpToPx(anchor.getContext(), 48));
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding(ViewUtils.dpToPx(anchor.getContext(), 16), 0, ViewUtils.dpToPx(anchor.getContext(), 16), 0);
            // A value not in VALUES, such as 50, leaves no row selected.
            row.setSelected(minutes == value);
            if (minutes == value) {
                row.setTextColor(anchor.getContext().getColor(R.color.app_blue));
            }
            row.setOnClickListener(v -> {
                window.dismiss();
                listener.onSelected(minutes);
            });
            list.addView(row);
        }
        // Measuring with UNSPECIFIED gives the column's natural height (ten rows of at least 48 dp
        // make at least 480 dp), and the popup is sized to exactly that.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setHeight(list.getMeasuredHeight());
        this.popupWindow = window;
    }
}

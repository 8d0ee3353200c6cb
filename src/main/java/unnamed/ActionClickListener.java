package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Click listener for the shape settings dialog; {@code action} selects which control was clicked.
 * **/
public final class ActionClickListener implements View.OnClickListener {

	public final int action;

	public final SaveShapeFragment owner;

	public ActionClickListener(SaveShapeFragment fragment, int actionType) {
		action = actionType;
		owner = fragment;
	}

	/**
	 * Callback method which is invoked when a view is clicked.
	 * @param v The view that was clicked.
	 */
	public void onClick(View v) {
		switch(action) {
			case 0:
				// Save settings to preferences and post them.
				PrefsUtils.save(owner.sides, 1, owner.requireContext());
				PrefsUtils.save(owner.borderThickness, 3, owner.requireContext());
				PrefsUtils.save(owner.borderStyle, 2, owner.requireContext());
				PrefsUtils.save(owner.fillColor, 4, owner.requireContext());
				PrefsUtils.save(owner.shapeAlpha, 5, owner.requireContext());

				EventBus.getDefault().post(new ElementRect(owner.sides, owner.borderStyle, owner.borderThickness, owner.fillColor, owner.shapeAlpha));

				owner.dismissInternal(false, false);
				return;
			case 1:
				// Update the number of sides for the shape to 6 (hexagon) when selected.
				owner.sides = 6;
				owner.updateSidesViews();
				owner.refreshPreview();
				return;
			case 2:
				// Update the number of sides for the shape to 7 when selected.
				owner.sides = 7;
				owner.updateSidesViews();
				owner.refreshPreview();
				return;
			case 3:
				// Set the border style to 0 when selected.
				owner.borderStyle = 0;
				owner.updateBorderStyleViews();
				owner.refreshPreview();
				return;
			case 4:
				// Set the border style to 1 when selected.
				owner.borderStyle = 1;
				owner.updateBorderStyleViews();
				owner.refreshPreview();
				return;
			case 5:
				// Set the shape's fill color to transparent when selected.
				owner.fillColor = Color.TRANSPARENT;
				owner.updateFillColorViews();
				owner.refreshPreview();
				return;
			case 6:
				// Set the shape's fill color to white when selected.
				owner.fillColor = Color.WHITE;
				owner.updateFillColorViews();
				owner.refreshPreview();
				return;
			case 7:
				// Set the shape's fill color to black when selected.
				owner.fillColor = Color.BLACK;
				owner.updateFillColorViews();
				owner.refreshPreview();
				return;
			case 8:
				// Set the shape's fill color to red when selected.
				owner.fillColor = Color.RED;
				owner.updateFillColorViews();
				owner.refreshPreview();
				return;
			case 9:
				// Set the shape's fill color to blue when selected.
				owner.fillColor = Color.BLUE;
				owner.updateFillColorViews();
				owner.refreshPreview();
				return;
			case 10:
				// Set the shape's fill color to green when selected.
				owner.fillColor = Color.GREEN;
				owner.updateFillColorViews();
				owner.refreshPreview();
				return;
			case 11:
				// Dismiss the dialog.
				owner.dismissInternal(false, false);
				return;
			case 12:
				// Set the number of sides of the shape to 3 (triangle) when selected.
				owner.sides = 3;
				owner.updateSidesViews();
				owner.refreshPreview();
				return;
			case 13:
				// Set the number of sides for the shape to 4 (square) when selected.
				owner.sides = 4;
				owner.updateSidesViews();
				owner.refreshPreview();
				return;
			default:
				// Set the number of sides for the shape to 5 (pentagon) when selected.
				owner.sides = 5;
				owner.updateSidesViews();
				owner.refreshPreview();
		}
	}
}

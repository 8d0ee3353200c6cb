package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * The end icon of a dropdown text field: it follows whether the dropdown's popup is showing.
 */
public abstract class DropdownIconController {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    /** Turns the icon to match the popup being shown or not. */
    public abstract void updateIconState(boolean showing);
}

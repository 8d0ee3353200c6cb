package unnamed;

import android.view.View;

/**
 * Dialog content set on an AlertDialogBuilder by field: the message and the custom view
 * (customView and view name the same slot; view is used when both are set).
 */
public final class AlertDialogParams {
    public CharSequence message;
    public View customView;
    public View view;
}

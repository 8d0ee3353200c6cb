package unnamed;

import android.view.View;
import android.widget.TextView;

/** A text field with its end icon, whose accessibility AccessibilityStateListener keeps in step. */
public class AccessibilityHost {
    public TextView textView;
    public View iconView;
}

package unnamed;

import android.view.View;

/** An accessibility action on a view (here: dismiss it); true when it was performed. */
public interface AccessibilityCommand {
    boolean dismissView(View child);
}

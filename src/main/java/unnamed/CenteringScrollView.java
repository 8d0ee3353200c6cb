package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/** A horizontal scroller that scrolls a chosen child to its centre once laid out (pendingView until then). */
public class CenteringScrollView extends HorizontalScrollView {
    public View pendingView;

    public CenteringScrollView(Context context) {
        super(context);
    }

    public CenteringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

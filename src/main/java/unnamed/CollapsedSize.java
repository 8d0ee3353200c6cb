package unnamed;

import android.view.ViewGroup;

/** The size of an extended floating action button in one of its states (here, collapsed). */
public interface CollapsedSize {
    int getWidth();

    int getCollapsedWidth();

    int getCollapsedPadding2();

    int getCollapsedPaddingX();

    ViewGroup.LayoutParams getLayoutParams();
}

package unnamed;

import android.view.ViewGroup;

/**
 * The size an extended floating action button takes in one of its states (extended or shrunk).
 */
public interface ButtonSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}

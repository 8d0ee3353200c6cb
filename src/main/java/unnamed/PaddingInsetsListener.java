/*
 * Adapts the material three-argument insets listener to the androidx one. Each onApplyWindowInsets
 * call forwards the view and insets and returns whatever the wrapped listener returns. The padding
 * snapshot is taken by whoever builds this object and is only read here.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Hands each insets dispatch to the listener with a copy of the view's padding from before the
 * listener was installed.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewUtils.OnApplyWindowInsetsListener listener;
    public final ViewUtils.RelativePadding initialPadding;
    public final boolean flag;
    public final int kind;

    public PaddingInsetsListener(ViewUtils.OnApplyWindowInsetsListener listener,
                                 ViewUtils.RelativePadding initialPadding, boolean flag, int kind) {
        this.listener = listener;
        this.initialPadding = initialPadding;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Each dispatch gets a fresh copy, so a listener that changes the padding it receives
        // leaves initialPadding intact for later dispatches.
        return listener.onApplyWindowInsets(view, insets, new ViewUtils.RelativePadding(initialPadding));
    }
}

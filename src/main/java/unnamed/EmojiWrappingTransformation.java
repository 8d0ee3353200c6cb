/*
 * Wraps another TransformationMethod so displayed text first goes through that delegate and then,
 * once EmojiCompat has loaded, through EmojiCompat processing; focus changes pass straight to the
 * delegate.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiWrappingTransformation implements TransformationMethod {
    /**
     * May be null; both methods then skip the delegate step.
     */
    public final TransformationMethod mDelegate;

    public EmojiWrappingTransformation(TransformationMethod transformationMethod) {
        this.mDelegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In a layout editor preview the text is shown untouched, skipping both the delegate and
        // EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.mDelegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Load state 1 is compared directly; in any other state, or when the delegate returned
        // null, the delegate's output is returned unprocessed.
        if (charSequence != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            return emojiCompat.process(charSequence, 0, charSequence.length());
        }
        return charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.mDelegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}

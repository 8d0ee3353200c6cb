/*
 * Runs a text view's existing text through EmojiCompat again once EmojiCompat has finished
 * loading, so text entered before then gets its emoji processed. Weak references let the view and
 * filter be garbage-collected while loading goes on. Nothing happens if either one is gone, the
 * view is detached, or the filter is no longer among the view's input filters.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Registered by EmojiInputFilter while EmojiCompat loads: once it is ready, runs the text view's
 * text through EmojiCompat again, if the view still uses that filter, keeping the selection.
 */
public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    public final Reference<TextView> viewRef;
    public final Reference<EmojiInputFilter> filterRef;

    public EmojiInitCallback(TextView textView, EmojiInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = this.viewRef.get();
        EmojiInputFilter filter = this.filterRef.get();
        if (textView == null || filter == null || !textView.isAttachedToWindow()) {
            return;
        }
        boolean used = false;
        // Checks by identity, so another EmojiInputFilter instance does not count.
        for (android.text.InputFilter f : textView.getFilters()) {
            if (f == filter) {
                used = true;
                break;
            }
        }
        if (!used) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence result = EmojiCompat.get().process(text);
        // Getting the same object back means nothing changed, so the text and cursor are left
        // alone.
        if (result == text) {
            return;
        }
        // The selection is read before setText and is restored only when both ends exist, since a
        // negative value means there is no selection.
        int start = Selection.getSelectionStart(result);
        int end = Selection.getSelectionEnd(result);
        textView.setText(result);
        if (result instanceof Spannable && start >= 0 && end >= 0) {
            Selection.setSelection((Spannable) result, start, end);
        }
    }
}

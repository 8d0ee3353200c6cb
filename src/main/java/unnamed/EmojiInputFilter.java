/*
 * Input filter that runs inserted text through EmojiCompat once it has loaded. While loading is
 * pending, it registers an EmojiInitCallback holding the view and this filter, and passes text
 * through unchanged. In the layout editor it does nothing.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public final TextView mTextView;

    public EmojiInitCallback initCallback;

    public EmojiInputFilter(TextView textView) {
        this.mTextView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mTextView.isInEditMode()) return source;
        final int mode = EmojiCompat.get().getLoadState();
        // EmojiCompat load states: 1 succeeded, 0 loading, 3 default; state 2 (failed) falls to
        // default and leaves text untouched.
        switch (mode) {
            case 1:
                // ready: run the text through the emoji processor
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == mTextView.getText()) {
                    return source;
                }
                if (source == null) return source;
                // Only the inserted slice is processed. Example: start 2, end 5 yields a
                // three-character subsequence.
                if (!(start == 0 && end == source.length())) {
                    source = source.subSequence(start, end);
                }
                return EmojiCompat.get().process(source, 0, source.length());
            case 0:
            case 3:
                // not ready yet: register for initialization
                final EmojiCompat config = EmojiCompat.get();
                // Created lazily once and reused for every later registration.
                if (initCallback == null) initCallback = new EmojiInitCallback(mTextView, this);
                config.registerInitCallback(initCallback);
                return source;
            default:
                return source;
        }
    }
}

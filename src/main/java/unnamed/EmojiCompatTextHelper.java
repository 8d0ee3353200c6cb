/*
 * Adapts an emoji2 EmojiTextViewHelper for one TextView to the ViewHelpers interface. Input
 * filters, transformation methods and all-caps calls reach the helper only when
 * EmojiCompat.isConfigured() is true; otherwise the input comes back unchanged or the call does
 * nothing. setSingleLineMode makes the same setEnabled call in either case.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

// Passes calls to the delegate only while an EmojiCompatConfig instance is set
public final class EmojiCompatTextHelper extends ViewHelpers {
    public final EmojiTextViewHelper helper;

    public EmojiCompatTextHelper(TextView textView) {
        super(9);
        this.helper = new EmojiTextViewHelper(textView, false);
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        // When EmojiCompat is not configured, the same array instance is returned, so a caller can
        // always assign the result back as the view's filters.
        return (EmojiCompat.isConfigured() ^ true) ? filters : this.helper.getFilters(filters);
    }

    @Override
    public final boolean isAllCapsEnabled() {
        // Reads the delegate flag, which setSingleLineMode also sets (without further work) when no
        // config instance is set.
        return this.helper.isEnabled();
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (!(EmojiCompat.isConfigured() ^ true)) {
            this.helper.setAllCaps(allCaps);
        }
    }

    @Override
    public final void setSingleLineMode(boolean enabled) {
        // Both branches make the same call, so the helper's enabled flag changes whether or not
        // EmojiCompat is configured.
        if (EmojiCompat.isConfigured()) {
            this.helper.setEnabled(enabled);
        } else {
            this.helper.setEnabled(enabled);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // As with the filters, an unconfigured EmojiCompat returns the given method unchanged,
        // including null.
        return (EmojiCompat.isConfigured() ^ true) ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}

package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

// Passes calls to the delegate only while an EmojiCompatConfig instance is set
public final class EmojiCompatTextHelper extends ViewHelpers {
    public final EmojiTextViewDelegate helper;

    public EmojiCompatTextHelper(TextView textView) {
        super(9);
        this.helper = new EmojiTextViewDelegate(textView);
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        // With no config instance set, the filters are returned unchanged.
        return ((EmojiCompatConfig.instance != null) ^ true) ? filters : this.helper.applyInputFilters(filters);
    }

    @Override
    public final boolean isAllCapsEnabled() {
        // Reads the delegate flag directly, which setSingleLineMode also writes when no config
        // instance is set.
        return this.helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        // Ignored while no config instance is set.
        if (!((EmojiCompatConfig.instance != null) ^ true)) {
            this.helper.setAllCaps(allCaps);
        }
    }

    @Override
    public final void setSingleLineMode(boolean enabled) {
        if (EmojiCompatConfig.instance != null) {
            this.helper.setSingleLineMode(enabled);
        } else {
            this.helper.enabled = enabled;
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // Returned unchanged without a config instance.
        return ((EmojiCompatConfig.instance != null) ^ true) ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}

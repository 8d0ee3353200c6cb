/*
 * TextWatcher that ties an EditText to its TextInputLayout. After each edit it calls the layout's
 * w, then its p and x when the L and T flags are set. It then compares the EditText's line count
 * with the last one it saw. When the text has lost lines, it resets the field's minimum height to
 * the layout's U0, and it always stores the new count for the next edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {

    public final TextInputLayout layout;
    public final EditText editText;
    public int lineCount;

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout layout = this.layout;
        layout.w(!layout.b1, false);
        if (layout.L) {
            layout.p(editable);
        }

        if (layout.T) {
            layout.x(editable);
        }

        EditText editText = this.editText;
        // For example, a count going from 3 to 2 resets the minimum height and stores 2, while
        // going from 3 to 4 only stores 4.
        int lineCount = editText.getLineCount();
        int previousLineCount = this.lineCount;
        if (lineCount != previousLineCount) {
            // Restore the layout's minimum height once lines were removed.
            if (lineCount < previousLineCount) {
                int minimumHeight = editText.getMinimumHeight();
                int layoutMinimumHeight = layout.U0;
                // The height is set only when it differs, to avoid a needless relayout.
                if (minimumHeight != layoutMinimumHeight) {
                    editText.setMinimumHeight(layoutMinimumHeight);
                }
            }

            this.lineCount = lineCount;
        }

    }

    /**
     * Nothing is done before or during the change; all handling is in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public LineCountWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        // The count is seeded at construction, so the first edit is compared against the line
        // count at the time the watcher was created.
        this.lineCount = this.editText.getLineCount();
    }
}

package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * A search field with its clear button (ViewClickHandler kind 7 clears the text); the button is
 * shown only while the field holds text.
 */
public final class SearchFieldHolder {
    public final EditText input;
    public final View clearButton;

    public SearchFieldHolder(EditText input, View clearButton) {
        this.input = input;
        this.clearButton = clearButton;
        clearButton.setOnClickListener(new ViewClickHandler(this, 7));
        onCleared();
    }

    /** Shows the clear button only while the field holds text. */
    public final void onCleared() {
        clearButton.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

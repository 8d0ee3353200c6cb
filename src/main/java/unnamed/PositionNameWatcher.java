package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the name field of the positions dialog: once a name is typed, its error is cleared. */
public final class PositionNameWatcher implements TextWatcher {
    public final AddPositionDialog dialog;
    public final int kind;

    public PositionNameWatcher(AddPositionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() > 0 && dialog.nameInput != null) {
            dialog.nameInput.setError(null);
        }
    }
}

package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Writes an edited text of the training session editor into the draft and marks it changed. */
public final class TrainingTextWatcher implements TextWatcher {
    public final TrainingDetailView view;
    public final SessionField field;

    public TrainingTextWatcher(TrainingDetailView view, SessionField field) {
        this.view = view;
        this.field = field;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.field.set(s.toString());
        this.view.onDataChanged.run();
    }
}

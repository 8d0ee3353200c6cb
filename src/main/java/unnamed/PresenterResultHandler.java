package unnamed;

import android.widget.Toast;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Position;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a positions-dialog task's end to the dialog its presenter holds (presenter.content), while
 * one is shown. Kind 1: the position was renamed (message, PositionAddedEvent so the list reloads,
 * dialog closed). Kind 3: the position to edit was read, its name goes into the field.
 */
public final class PresenterResultHandler implements TaskListener {
    public final AddPositionPresenter presenter;
    public final int kind;

    public PresenterResultHandler(AddPositionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (!AddPositionPresenter.hasDialog(presenter)) {
            return;
        }
        AddPositionDialog dialog = (AddPositionDialog) presenter.content;
        if (kind == 1) {
            Toast.makeText(dialog.getContext(), R.string.position_edited_msg, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new PositionAddedEvent());
            dialog.dismissInternal(false, false);
        } else if (result != null && dialog.nameInput != null) {
            dialog.nameInput.setText(((Position) result).getName());
        }
    }

    @Override
    public final void onError(Exception e) {
        if (!AddPositionPresenter.hasDialog(presenter)) {
            return;
        }
        AddPositionDialog dialog = (AddPositionDialog) presenter.content;
        if (kind == 1) {
            Toast.makeText(dialog.getContext(), R.string.position_edit_error_msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(dialog.getContext(), R.string.position_load_error_msg, Toast.LENGTH_SHORT).show();
            dialog.dismissInternal(false, false);
        }
    }
}

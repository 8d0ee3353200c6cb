package unnamed;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells a presenter's screens how its repository task ended. Kind 12: a folder delete; on success
 * the folder lists reload (FolderChangeEvent), a failure is logged.
 */
public final class PositionCallback implements TaskListener {
    public final AddPositionPresenter presenter;
    public final int kind;

    public PositionCallback(AddPositionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        EventBus.getDefault().post(new FolderChangeEvent());
    }

    @Override
    public final void onError(Exception e) {
        Log.e("Playbook", "Unable to delete folder", e);
    }
}

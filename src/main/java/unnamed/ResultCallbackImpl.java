package unnamed;

import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

/**
 * A repository task's listener that tells a screen how the task ended. Kind 1: a folder added from
 * EditFolderDialog (the holder's delegate): on success the folder list reloads
 * (FolderChangeEvent); either way the user is told and the dialog closes.
 */
public final class ResultCallbackImpl implements TaskListener {
    public final Object holder;
    public final int kind;

    public ResultCallbackImpl(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1:
                EditFolderDialog dialog = (EditFolderDialog) ((DataHolder) holder).delegate;
                EventBus.getDefault().post(new FolderChangeEvent());
                Toast.makeText(dialog.getContext(), "Folder added", Toast.LENGTH_LONG).show();
                dialog.dismissInternal(false, false);
                break;
            default:
                ((TaskListener) holder).onSuccess(result);
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        switch (kind) {
            case 1:
                EditFolderDialog dialog = (EditFolderDialog) ((DataHolder) holder).delegate;
                Toast.makeText(dialog.getContext(), "Folder not added", Toast.LENGTH_LONG).show();
                dialog.dismissInternal(false, false);
                break;
            default:
                ((TaskListener) holder).onError(e);
                break;
        }
    }
}

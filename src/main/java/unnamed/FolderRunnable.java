package unnamed;

import android.util.Log;

import com.ralsarex.coachboard.app.App;

import org.greenrobot.eventbus.EventBus;

import java.sql.SQLException;

/**
 * The playbook home's folder work, run on its executor. Kind 15: the folder the user confirmed is
 * deleted with its entries, then the folder lists are told (FolderChangeEvent), which reloads the
 * home.
 */
public final class FolderRunnable implements Runnable {
    public final int kind;
    public final PlaybookHomeFragment home;
    public final FolderItem item;

    public FolderRunnable(int kind, PlaybookHomeFragment home, FolderItem item) {
        this.kind = kind;
        this.home = home;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            App.instance.databaseHelper.deleteFolder(this.item.id);
            EventBus.getDefault().post(new FolderChangeEvent());
        } catch (SQLException e) {
            Log.e("Playbook", "Unable to delete folder", e);
        }
    }
}

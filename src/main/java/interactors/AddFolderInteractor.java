/*
 * Creates the folder row and reports on the callback within the same call, on the caller's thread;
 * onSuccess comes only after the insert returned, and an SQLException becomes onError carrying its
 * message.
 */
package interactors;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Folder;

import java.sql.SQLException;

import errors.AppError;

/** Stores a new folder of plays under the given name. */
public class AddFolderInteractor {
    public interface Callback {
        void onError(AppError error);

        void onSuccess();
    }

    public void addFolder(Callback callback, String name) {
        try {
            App.getInstance().getDatabaseHelper().getFolderDao().create(new Folder(name));
            callback.onSuccess();
        } catch (SQLException e) {
            callback.onError(new AppError(e));
        }
    }
}

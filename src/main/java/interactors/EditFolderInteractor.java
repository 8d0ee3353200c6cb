/*
 * Looks the folder up by id, renames it and writes it back, calling back on the caller's thread.
 */
package interactors;

import com.j256.ormlite.dao.Dao;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Folder;

import java.sql.SQLException;

import errors.AppError;

/** Renames a stored folder of plays. */
public class EditFolderInteractor {
    public interface Callback {
        void onError(AppError error);

        void onSuccess();
    }

    public void editFolder(Callback callback, String name, int folderId) {
        try {
            Dao dao = App.getInstance().getDatabaseHelper().getFolderDao();
            Folder folder = (Folder) dao.queryForId(folderId);
            // A missing id is reported through onError with its own message, and nothing is
            // written.
            if (folder == null) {
                callback.onError(new AppError("No folder " + folderId));
                return;
            }
            folder.setName(name);
            dao.update(folder);
            callback.onSuccess();
        } catch (SQLException e) {
            // Database failures in the lookup or the update reach the same onError, carrying the
            // exception's message.
            callback.onError(new AppError(e));
        }
    }
}

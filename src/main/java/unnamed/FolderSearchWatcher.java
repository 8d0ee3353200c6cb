/*
 * Narrows a folder dialog's list as the user types. Only afterTextChanged acts. It rebuilds the
 * matches from the full folders list each time and hands them to the adapter, so deleting text
 * brings folders back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralsarex.coachboard.data.models.Folder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters the play picker's folder dialog as the search text changes: the folders whose name
 * contains the text, ignoring case; an empty text shows them all.
 */
public final class FolderSearchWatcher implements TextWatcher {
    public final PlayPickerFragment picker;
    public final List folders;
    public final FolderAdapter adapter;

    public FolderSearchWatcher(PlayPickerFragment picker, List folders, FolderAdapter adapter) {
        this.picker = picker;
        this.folders = folders;
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Trimming turns a query of spaces into an empty one, which matches every folder. For
        // example, " Ab" becomes "ab", which matches both "Cabin" and "ABC".
        String query = s.toString().trim().toLowerCase(Locale.getDefault());
        ArrayList<Folder> matches = new ArrayList<>();
        for (Object item : folders) {
            Folder folder = (Folder) item;
            // A null name counts as empty, so it matches only an empty query.
            String name = folder.getName() == null ? "" : folder.getName().toLowerCase(Locale.getDefault());
            if (query.isEmpty() || name.contains(query)) {
                matches.add(folder);
            }
        }
        adapter.setItems(matches);
    }
}

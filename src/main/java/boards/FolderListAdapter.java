/*
 * Lists folders as full-width check boxes and writes each box's checked state back into its Folder
 * through setStateOn, so the caller reads the choices from the folders themselves. The list passed
 * in is used as is, not copied, so addFolder also appends to the caller's list; null starts an
 * empty one.
 */
package boards;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.data.models.Folder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemViewHolder;

/**
 * The folders a play is saved into, one check box a folder; checking one marks the folder itself
 * (its state), which the save screen then reads.
 */
public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List folders;

    public FolderListAdapter(ArrayList folders) {
        this.folders = folders != null ? folders : new ArrayList();
    }

    public void addFolder(Folder folder) {
        folders.add(folder);
        notifyItemInserted(folders.size() - 1);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ItemViewHolder holder = new ItemViewHolder(checkBox, 0);
        holder.boundView = checkBox;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Folder folder = (Folder) folders.get(position);
        CheckBox checkBox = (CheckBox) holder.boundView;
        // The old listener is removed first, so a check change made while binding a recycled box
        // does not write into the folder that box showed before.
        checkBox.setOnCheckedChangeListener(null);
        holder.bind(folder);
        checkBox.setOnCheckedChangeListener((button, checked) -> folder.setStateOn(checked));
    }
}

/*
 * Shows folders as one-line rows and sends a tapped row's folder to a FolderClickListener.
 * setItems swaps the whole list and redraws every row, and each row reads the current list by its
 * position when it is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.data.models.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * The folder rows of a folder choice: each shows the folder's name, and a tap goes to the click
 * listener.
 */
public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FolderClickListener listener;
    public List folders = new ArrayList();

    public FolderAdapter(FolderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show only after
     * the next notify.
     */
    public final void setItems(List items) {
        this.folders = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return folders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform's one-line list row, whose TextView carries the id android.R.id.text1.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Folder folder = (Folder) folders.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(folder.getName());
        // The lambda captures this row's folder, so a recycled row gets a fresh listener at each
        // bind.
        holder.itemView.setOnClickListener(v -> listener.onFolderClick(folder));
    }
}

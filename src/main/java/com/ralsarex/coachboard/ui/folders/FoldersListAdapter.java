/*
 * Shows a list of Folder objects in a RecyclerView, one row per folder with its name, and passes
 * row taps and context-menu choices to a FolderActionListener as adapter positions. The adapter
 * holds the list by reference. setFolders swaps it without notifying, so the caller must refresh
 * the view, as FoldersListFragment.showFolders does with notifyDataSetChanged.
 */
package com.ralsarex.coachboard.ui.folders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Folder;

import java.util.ArrayList;
import java.util.List;

public class FoldersListAdapter extends RecyclerView.Adapter {
    private List folders;
    private FolderActionListener listener;
    private Context context;

    public FoldersListAdapter(FolderActionListener listener, Context context) {
        this.folders = new ArrayList();
        this.listener = listener;
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so callers index into exactly what the rows display.
     */
    public List getFolders() {
        return this.folders;
    }

    public void bindFolder(FolderViewHolder holder, int position) {
        // Elements are cast to Folder, so the list must hold only Folder instances.
        Folder f = (Folder) this.folders.get(position);
        holder.tvFolderName.setText(f.getName());
    }

    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_folder_list_item, parent, false);
        // Every holder gets the same listener and hands it to its click handlers.
        return new FolderViewHolder(v, listener);
    }

    public void setFolders(List folders) {
        this.folders = folders;
    }

    public int getItemCount() {
        return this.folders.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindFolder((FolderViewHolder) holder, position);
    }

    public interface FolderActionListener {
        void onDeleteClicked(View view, int position);

        void onEditClicked(View view, int position);

        void onItemClicked(View view, int position);
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFolderName)
        TextView tvFolderName;

        @BindView(R.id.ivFolderContextMenu)
        ImageView ivContextMenuIcon;

        public FolderViewHolder(View itemView, FolderActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.ivContextMenuIcon.setOnClickListener(new ContextMenuClickListener(this, listener));
            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to a row, for example during
                    // a removal animation, so the tap is dropped; a null listener also drops it.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(v, getAdapterPosition());
                    }

                }
            });
        }
    }
}

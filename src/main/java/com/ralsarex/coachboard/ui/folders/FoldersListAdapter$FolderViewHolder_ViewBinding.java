/*
 * Binds a folder row's name text and context-menu icon into its view holder; both views are
 * required, so a missing one fails at bind time.
 */
package com.ralsarex.coachboard.ui.folders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class FoldersListAdapter$FolderViewHolder_ViewBinding implements Unbinder {
    private FoldersListAdapter.FolderViewHolder target;

    public FoldersListAdapter$FolderViewHolder_ViewBinding(FoldersListAdapter.FolderViewHolder target, View source) {
        this.target = target;
        // Both lookups are typed, so a view of a different class under the same id also fails
        // here.
        target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
        target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivFolderContextMenu, "field 'ivContextMenuIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        FoldersListAdapter.FolderViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because the first call clears
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvFolderName = null;
            target.ivContextMenuIcon = null;
        }
    }
}

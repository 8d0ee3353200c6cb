package com.ralsarex.coachboard.ui.folders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import p1.b_2;
import p1.d_2;

/**
 * Binds the list, the progress bar and the add button. Add button clicks go to
 * onAddNewFolderClicked.
 */
public class FoldersListFragment_ViewBinding implements Unbinder {
    private FoldersListFragment target;
    private View fabView;

    public FoldersListFragment_ViewBinding(final FoldersListFragment target, View source) {
        this.target = target;
        target.rvFoldersList = d_2.e(source, R.id.rvFoldersList, "field 'rvFoldersList'", RecyclerView.class);
        // progressBar is bound to R.id.progress, so the layout must keep that id.
        target.progressBar = d_2.e(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        View fabAddView = d_2.d(source, R.id.fabAddNewFolder, "field 'fabAddNewFolder' and method 'onAddNewFolderClicked'");
        target.fabAddNewFolder = d_2.c(fabAddView, R.id.fabAddNewFolder, "field 'fabAddNewFolder'", FloatingActionButton.class);
        // The add button view is kept so unbind can remove its click listener.
        fabView = fabAddView;
        fabAddView.setOnClickListener(new b_2() {
            public void b(View v) {
                target.onAddNewFolderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FoldersListFragment target = this.target;
        // unbind works once. o1 calls it once per created view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvFoldersList = null;
            target.progressBar = null;
            target.fabAddNewFolder = null;
            fabView.setOnClickListener(null);
            fabView = null;
        }
    }
}

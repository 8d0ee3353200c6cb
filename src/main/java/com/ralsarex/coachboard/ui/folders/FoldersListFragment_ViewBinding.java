/*
 * Wires the folder list dialog's RecyclerView, progress bar and add button into its fields, and
 * routes button clicks to onAddNewFolderClicked. Every lookup is required, so a layout missing one
 * of these ids fails in the constructor. unbind reverses the wiring once and throws if called
 * again.
 */
package com.ralsarex.coachboard.ui.folders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FoldersListFragment_ViewBinding implements Unbinder {
    private FoldersListFragment target;
    /**
     * Held apart from the target so the click listener can be removed in unbind after the target
     * reference is dropped.
     */
    private View fabView;

    public FoldersListFragment_ViewBinding(final FoldersListFragment target, View source) {
        this.target = target;
        target.rvFoldersList = Utils.findRequiredViewAsType(source, R.id.rvFoldersList, "field 'rvFoldersList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        View fabAddView = Utils.findRequiredView(source, R.id.fabAddNewFolder, "field 'fabAddNewFolder' and method 'onAddNewFolderClicked'");
        target.fabAddNewFolder = Utils.castView(fabAddView, R.id.fabAddNewFolder, "field 'fabAddNewFolder'", FloatingActionButton.class);
        fabView = fabAddView;
        // Debounced, so rapid taps within one frame open a single add dialog rather than several.
        fabAddView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAddNewFolderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FoldersListFragment target = this.target;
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

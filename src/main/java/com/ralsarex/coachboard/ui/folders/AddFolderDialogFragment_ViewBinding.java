/*
 * Wires the add-folder dialog's three views into its fields and routes clicks on the accept button
 * to onAddNewFolderClicked. The constructor finds each view by id and fails when one is missing.
 * unbind clears the fields and the button's listener, and may run only once.
 */
package com.ralsarex.coachboard.ui.folders;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFolderDialogFragment_ViewBinding implements Unbinder {
    private AddFolderDialogFragment target;

    /**
     * Kept apart from the target so unbind can still remove the click listener after the target
     * field is cleared.
     */
    private View fabView;

    public AddFolderDialogFragment_ViewBinding(final AddFolderDialogFragment target, View source) {
        this.target = target;

        target.etFolderName = Utils.findRequiredViewAsType(source, R.id.etFolderName, "field 'etFolderName'", EditText.class);
        View fabAcceptView = Utils.findRequiredView(source, R.id.fabAcceptNewFolder, "field 'fabAcceptNewFolder' and method 'onAddNewFolderClicked'");
        target.fabAcceptNewFolder = Utils.castView(fabAcceptView, R.id.fabAcceptNewFolder, "field 'fabAcceptNewFolder'", FloatingActionButton.class);
        fabView = fabAcceptView;
        // DebouncingOnClickListener drops further clicks until the next frame, so a quick double
        // tap does not submit the folder twice.
        fabAcceptView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAddNewFolderClicked();
            }
        });

        target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AddFolderDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etFolderName = null;
            target.fabAcceptNewFolder = null;
            target.toolbar2 = null;
            fabView.setOnClickListener(null);
            fabView = null;
        }
    }
}

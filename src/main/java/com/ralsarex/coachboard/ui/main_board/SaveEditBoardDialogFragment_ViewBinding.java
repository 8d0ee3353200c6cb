/*
 * Binds SaveEditBoardDialogFragment's fields to views in a layout. The constructor looks up each
 * required view by id and assigns it to the fragment. It routes taps on both the folder arrow and
 * the folder-name label to selectFolders. unbind later clears those fields and listeners, and it
 * may run only once.
 */
package com.ralsarex.coachboard.ui.main_board;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveEditBoardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks the binding as cleared.
   */
  private SaveEditBoardDialogFragment target;

  /**
   * Kept apart from the fragment field so unbind can still remove the listener after clearing the
   * target's fields.
   */
  private View viewAddToFolderArrowRight;

  private View viewFolderName;

  public SaveEditBoardDialogFragment_ViewBinding(final SaveEditBoardDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.etPlayName = Utils.findRequiredViewAsType(source, R.id.etPlayName, "field 'etPlayName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etPoints = Utils.findRequiredViewAsType(source, R.id.etPoints, "field 'etPoints'", EditText.class);
    target.etProgressions = Utils.findRequiredViewAsType(source, R.id.etProgressions, "field 'etProgressions'", EditText.class);
    target.saveBoardToolbar = Utils.findRequiredViewAsType(source, R.id.saveBoardToolBar, "field 'saveBoardToolbar'", Toolbar.class);
    // The view is found and cast in two steps because it serves as both a field and a click
    // source; the description names both.
    view = Utils.findRequiredView(source, R.id.ivAddToFolderArrowRight, "field 'ivAddToFolderArrowRight' and method 'selectFolders'");
    target.ivAddToFolderArrowRight = Utils.castView(view, R.id.ivAddToFolderArrowRight, "field 'ivAddToFolderArrowRight'", ImageView.class);
    viewAddToFolderArrowRight = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not push two
    // selection screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFolders();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFolderName, "field 'tvFolderName' and method 'selectFolders'");
    target.tvFolderName = Utils.castView(view, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
    viewFolderName = view;
    // The label shares the arrow's handler, so tapping either one opens the same selection screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFolders();
      }
    });
    target.tvFolders = Utils.findRequiredViewAsType(source, R.id.tvPlayFolders, "field 'tvFolders'", TextView.class);
    target.rlAddToFolder = Utils.findRequiredViewAsType(source, R.id.rlAddToFolder, "field 'rlAddToFolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SaveEditBoardDialogFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlayName = null;
    target.etDesc = null;
    target.etPoints = null;
    target.etProgressions = null;
    target.saveBoardToolbar = null;
    target.ivAddToFolderArrowRight = null;
    target.tvFolderName = null;
    target.tvFolders = null;
    target.rlAddToFolder = null;

    // Removing the listeners drops their references to the fragment.
    viewAddToFolderArrowRight.setOnClickListener(null);
    viewAddToFolderArrowRight = null;
    viewFolderName.setOnClickListener(null);
    viewFolderName = null;
  }
}

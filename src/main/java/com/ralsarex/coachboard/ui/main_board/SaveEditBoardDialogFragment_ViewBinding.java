package com.ralsarex.coachboard.ui.main_board;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import p1.b_2;
import p1.d_2;

/**
 * Writes views into the fragment's package-level fields. After unbind those fields are null and
 * must not be used.
 */
public class SaveEditBoardDialogFragment_ViewBinding implements Unbinder {
  private SaveEditBoardDialogFragment target;

  private View viewAddToFolderArrowRight;

  private View viewFolderName;

  public SaveEditBoardDialogFragment_ViewBinding(final SaveEditBoardDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.etPlayName = d_2.e(source, R.id.etPlayName, "field 'etPlayName'", EditText.class);
    target.etDesc = d_2.e(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etPoints = d_2.e(source, R.id.etPoints, "field 'etPoints'", EditText.class);
    target.etProgressions = d_2.e(source, R.id.etProgressions, "field 'etProgressions'", EditText.class);
    target.saveBoardToolbar = d_2.e(source, R.id.saveBoardToolBar, "field 'saveBoardToolbar'", Toolbar.class);
    // Views that are both a field and a click target are looked up once and kept so unbind can
    // remove their listeners.
    view = d_2.d(source, R.id.ivAddToFolderArrowRight, "field 'ivAddToFolderArrowRight' and method 'selectFolders'");
    target.ivAddToFolderArrowRight = d_2.c(view, R.id.ivAddToFolderArrowRight, "field 'ivAddToFolderArrowRight'", ImageView.class);
    viewAddToFolderArrowRight = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.selectFolders();
      }
    });
    view = d_2.d(source, R.id.tvFolderName, "field 'tvFolderName' and method 'selectFolders'");
    target.tvFolderName = d_2.c(view, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
    viewFolderName = view;
    // The folder name and the arrow both open selectFolders.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.selectFolders();
      }
    });
    target.tvFolders = d_2.e(source, R.id.tvPlayFolders, "field 'tvFolders'", TextView.class);
    target.rlAddToFolder = d_2.e(source, R.id.rlAddToFolder, "field 'rlAddToFolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SaveEditBoardDialogFragment target = this.target;
    // target is cleared first, so a second unbind throws.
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

    // Removing the listeners stops these views from holding a reference to the fragment.
    viewAddToFolderArrowRight.setOnClickListener(null);
    viewAddToFolderArrowRight = null;
    viewFolderName.setOnClickListener(null);
    viewFolderName = null;
  }
}

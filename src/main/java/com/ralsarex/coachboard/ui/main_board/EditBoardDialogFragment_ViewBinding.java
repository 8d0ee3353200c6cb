/*
 * Looks up the required etPlayName EditText in the source view. Utils raises an error if that view
 * is missing or has the wrong type. The constructor then throws a NullPointerException, and unbind
 * always throws IllegalStateException.
 */
package com.ralsarex.coachboard.ui.main_board;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class EditBoardDialogFragment_ViewBinding implements Unbinder {
  public EditBoardDialogFragment_ViewBinding(EditBoardDialogFragment target, View source) {
    EditText etPlayName = Utils.findRequiredViewAsType(source, R.id.etPlayName, "field 'etPlayName'", EditText.class);
    // Always fails: the target has no field to bind the view to
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

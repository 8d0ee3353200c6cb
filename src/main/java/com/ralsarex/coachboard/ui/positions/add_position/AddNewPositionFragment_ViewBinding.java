/*
 * Connects an AddNewPositionFragment to its inflated layout by finding the name field, toolbar and
 * add button, storing them in the fragment's fields, and routing button clicks to the fragment's
 * onClick. unbind reverses each step and may run only once.
 */
package com.ralsarex.coachboard.ui.positions.add_position;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddNewPositionFragment_ViewBinding implements Unbinder {
  private AddNewPositionFragment target;

  private View addButtonView;

  public AddNewPositionFragment_ViewBinding(final AddNewPositionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type.
    target.etNewPositionName = Utils.findRequiredViewAsType(source, R.id.etNewPositionName, "field 'etNewPositionName'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnAddNewPosition, "field 'btnAddNewPosition' and method 'onClick'");
    target.btnAddNewPosition = Utils.castView(view, R.id.btnAddNewPosition, "field 'btnAddNewPosition'", FloatingActionButton.class);
    // Kept so unbind can still remove the listener after the fragment's field has been cleared.
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewPositionFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etNewPositionName = null;
    target.toolbar = null;
    target.btnAddNewPosition = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}

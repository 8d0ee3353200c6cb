/*
 * Connects AddNewTeamFragment to its layout by looking up each field by id in the given root view,
 * checking its type and assigning it. Three views get debounced click listeners that forward to
 * onSelectColorClicked or onClick. The views with listeners are also kept in fields so unbind can
 * remove those listeners. It must be built after inflation, and unbind may run only once.
 */
package com.ralsarex.coachboard.ui.teams.add_team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNewTeamFragment_ViewBinding implements Unbinder {
  private AddNewTeamFragment target;

  private View viewShapeColorSettings;

  private View viewDeleteTeamPhoto;

  private View viewNewTeamPhoto;

  /**
   * Each lookup throws if source lacks the id or the view has the wrong type; the quoted text
   * names the field and method in that message.
   */
  public AddNewTeamFragment_ViewBinding(final AddNewTeamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etTeamShapeColorSettings, "field 'etTeamShapeColorSettings' and method 'onSelectColorClicked'");
    target.etTeamShapeColorSettings = Utils.castView(view, R.id.etTeamShapeColorSettings, "field 'etTeamShapeColorSettings'", RelativeLayout.class);
    viewShapeColorSettings = view;
    // Debouncing drops a click that follows another too closely, so a double tap posts one
    // settings request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectColorClicked();
      }
    });
    target.etTeamColorImg = Utils.findRequiredViewAsType(source, R.id.etTeamColorImg, "field 'etTeamColorImg'", PlayerView.class);
    target.etNewTeamName = Utils.findRequiredViewAsType(source, R.id.etNewTeamName, "field 'etNewTeamName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivNewTeamPhoto, "field 'ivNewTeamPhoto' and method 'onClick'");
    target.ivNewTeamPhoto = Utils.castView(view, R.id.ivNewTeamPhoto, "field 'ivNewTeamPhoto'", ImageView.class);
    viewNewTeamPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteTeamPhoto, "field 'ivDeleteTeamPhoto' and method 'onClick'");
    target.ivDeleteTeamPhoto = Utils.castView(view, R.id.ivDeleteTeamPhoto, "field 'ivDeleteTeamPhoto'", ImageView.class);
    viewDeleteTeamPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddNewTeamFragment target = this.target;
    // Clearing target first makes a second unbind throw. The fragment's view fields are then
    // nulled, and the listeners are removed so the views no longer reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeamShapeColorSettings = null;
    target.etTeamColorImg = null;
    target.etNewTeamName = null;
    target.ivNewTeamPhoto = null;
    target.ivDeleteTeamPhoto = null;
    target.toolbar = null;

    viewShapeColorSettings.setOnClickListener(null);
    viewShapeColorSettings = null;
    viewNewTeamPhoto.setOnClickListener(null);
    viewNewTeamPhoto = null;
    viewDeleteTeamPhoto.setOnClickListener(null);
    viewDeleteTeamPhoto = null;
  }
}

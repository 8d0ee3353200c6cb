/*
 * Binds the settings dialog's view pager, tab strip and toolbar from its inflated layout into
 * SettingsDialogFragment's fields, each looked up by id and checked for type. No listeners are
 * set, so unbind only clears those three fields, and it throws if called a second time.
 */
package com.ralsarex.coachboard.ui.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.tabs.TabLayout;

public class SettingsDialogFragment_ViewBinding implements Unbinder {
  private SettingsDialogFragment target;

  public SettingsDialogFragment_ViewBinding(SettingsDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or names a view of another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingsDialogFragment target = this.target;
    // The null check runs before any field is cleared, so a repeated call leaves the fragment
    // untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}

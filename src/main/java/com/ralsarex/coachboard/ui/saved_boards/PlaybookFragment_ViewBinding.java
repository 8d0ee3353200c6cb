/*
 * Binds the view pager, tab strip and toolbar of the playbook screen into a PlaybookFragment's
 * fields, and clears them again. The constructor looks up each view by id under the given root
 * view and fails if the view is missing. The quoted field name appears in that error. unbind drops
 * its reference to the fragment and then nulls the same three fields.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PlaybookFragment_ViewBinding implements Unbinder {
  private PlaybookFragment target;

  public PlaybookFragment_ViewBinding(PlaybookFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlaybookFragment target = this.target;
    // A second unbind call finds target already null and throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}

/*
 * Binds the nine settings rows of MoreSettingsFragment's layout to the fragment's RelativeLayout
 * fields and sends a tap on any of them to the fragment's one onViewClicked handler. The
 * constructor runs once per inflated view tree and looks up each row by id. unbind reverses that
 * work: it clears the fragment's fields and detaches every listener the constructor set. The
 * binding keeps its own reference to each row, so unbind can still reach the listeners after the
 * fragment's fields are nulled. A second unbind throws, because the first one nulls target.
 */
package com.ralsarex.coachboard.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

public class MoreSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a repeated call.
   */
  private MoreSettingsFragment target;

  /**
   * There is one of these per row, each holding the same view as the matching fragment field. They
   * are kept only so unbind can remove the click listener.
   */
  private View rlMoreAppsView;
  private View rlHowToUseView;
  private View rlVideoDemonstrationView;
  private View rlLikeUsOnFbView;
  private View rlContactUsView;
  private View rlRateAppView;
  private View rlShareAppView;
  private View rlPrivacyPolicyView;
  private View rlAcknowledgmentsView;

  /**
   * The target is final because each anonymous listener captures it; while a listener stays
   * attached to a row, that row keeps the fragment reachable.
   */
  public MoreSettingsFragment_ViewBinding(final MoreSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in source, and the
    // description string names the field and method in the message. A layout missing any of the
    // nine rows therefore fails here, not later on a null field.
    view = Utils.findRequiredView(source, R.id.rlMoreApps, "field 'rlMoreApps' and method 'onViewClicked'");
    // castView throws if the row is not a RelativeLayout; the id is passed again only for the
    // error message.
    target.rlMoreApps = Utils.castView(view, R.id.rlMoreApps, "field 'rlMoreApps'", RelativeLayout.class);
    rlMoreAppsView = view;
    // DebouncingOnClickListener drops a tap that arrives before an earlier one has been handled,
    // so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine rows call the same handler with the tapped view; that view and its id are the
        // only way the handler can tell which row was hit.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHowToUse, "field 'rlHowToUse' and method 'onViewClicked'");
    target.rlHowToUse = Utils.castView(view, R.id.rlHowToUse, "field 'rlHowToUse'", RelativeLayout.class);
    rlHowToUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideoDemonstration, "field 'rlVideoDemonstration' and method 'onViewClicked'");
    target.rlVideoDemonstration = Utils.castView(view, R.id.rlVideoDemonstration, "field 'rlVideoDemonstration'", RelativeLayout.class);
    rlVideoDemonstrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLikeUsOnFb, "field 'rlLikeUsOnFb' and method 'onViewClicked'");
    target.rlLikeUsOnFb = Utils.castView(view, R.id.rlLikeUsOnFb, "field 'rlLikeUsOnFb'", RelativeLayout.class);
    rlLikeUsOnFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContactUs, "field 'rlContactUs' and method 'onViewClicked'");
    target.rlContactUs = Utils.castView(view, R.id.rlContactUs, "field 'rlContactUs'", RelativeLayout.class);
    rlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRateApp, "field 'rlRateApp' and method 'onViewClicked'");
    target.rlRateApp = Utils.castView(view, R.id.rlRateApp, "field 'rlRateApp'", RelativeLayout.class);
    rlRateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShareApp, "field 'rlShareApp' and method 'onViewClicked'");
    target.rlShareApp = Utils.castView(view, R.id.rlShareApp, "field 'rlShareApp'", RelativeLayout.class);
    rlShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy' and method 'onViewClicked'");
    target.rlPrivacyPolicy = Utils.castView(view, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    rlPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAcknowledgments, "field 'rlAcknowledgments' and method 'onViewClicked'");
    target.rlAcknowledgments = Utils.castView(view, R.id.rlAcknowledgments, "field 'rlAcknowledgments'", RelativeLayout.class);
    rlAcknowledgmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSettingsFragment target = this.target;
    // The check comes before anything is cleared, so a repeated call changes nothing and just
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared through the local copy of target, since the field was
    // already nulled above; after this the fragment holds no reference to its rows.
    target.rlMoreApps = null;
    target.rlHowToUse = null;
    target.rlVideoDemonstration = null;
    target.rlLikeUsOnFb = null;
    target.rlContactUs = null;
    target.rlRateApp = null;
    target.rlShareApp = null;
    target.rlPrivacyPolicy = null;
    target.rlAcknowledgments = null;

    // Removing each listener drops the anonymous class, and the fragment it captured, from a row
    // that may outlive the binding.
    rlMoreAppsView.setOnClickListener(null);
    rlMoreAppsView = null;
    rlHowToUseView.setOnClickListener(null);
    rlHowToUseView = null;
    rlVideoDemonstrationView.setOnClickListener(null);
    rlVideoDemonstrationView = null;
    rlLikeUsOnFbView.setOnClickListener(null);
    rlLikeUsOnFbView = null;
    rlContactUsView.setOnClickListener(null);
    rlContactUsView = null;
    rlRateAppView.setOnClickListener(null);
    rlRateAppView = null;
    rlShareAppView.setOnClickListener(null);
    rlShareAppView = null;
    rlPrivacyPolicyView.setOnClickListener(null);
    rlPrivacyPolicyView = null;
    rlAcknowledgmentsView.setOnClickListener(null);
    rlAcknowledgmentsView = null;
  }
}

/*
 * Shows a dialog of nine tappable rows, each leading to one action: rating or sharing the app,
 * opening web pages, writing a support email, posting an event on the app's event bus, or showing
 * another dialog. ButterKnife binds the rows in onCreateView and sends each row's click to
 * onViewClicked, which switches on the view id to one private method per row. The binding is
 * released in onDestroyView, so the two run as a pair. Several actions log an analytics event
 * before starting their intent.
 */
package com.ralsarex.coachboard.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import dialogs.AcknowledgmentsFragment;
import dialogs.HowToUseFragment;
import unnamed.MoreAppsEvent;

import java.util.List;

public class MoreSettingsFragment extends DialogFragment {
  @BindView(R.id.rlRateApp)
  RelativeLayout rlRateApp;
  @BindView(R.id.rlShareApp)
  RelativeLayout rlShareApp;
  @BindView(R.id.rlVideoDemonstration)
  RelativeLayout rlVideoDemonstration;
  @BindView(R.id.rlMoreApps)
  RelativeLayout rlMoreApps;
  @BindView(R.id.rlLikeUsOnFb)
  RelativeLayout rlLikeUsOnFb;
  @BindView(R.id.rlContactUs)
  RelativeLayout rlContactUs;
  @BindView(R.id.rlHowToUse)
  RelativeLayout rlHowToUse;
  @BindView(R.id.rlPrivacyPolicy)
  RelativeLayout rlPrivacyPolicy;
  @BindView(R.id.rlAcknowledgments)
  RelativeLayout rlAcknowledgments;
  Unbinder unbinder;

  /**
   * Attaches an empty argument Bundle; nothing in this class reads the arguments.
   */
  public static MoreSettingsFragment newInstance() {
    Bundle args = new Bundle();
    MoreSettingsFragment fragment = new MoreSettingsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflates with the activity's inflater and no parent, so the inflater and container passed in
    // are not used.
    LayoutInflater lf = getActivity().getLayoutInflater();
    View view = lf.inflate(R.layout.layout_fragment_more_settings, null);
    // unbinder is set only here, and onDestroyView() calls unbind on it, so onDestroyView() relies on this method having
    // already run.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields. Calling it again without a new onCreateView would throw,
    // because the binding rejects a repeated unbind.
    unbinder.unbind();
  }

  private void shareApp() {
    App.getInstance().analytics.logEvent("share_with_coaches_clicked", null);
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    Context context = App.getInstance().getApplicationContext();
    String message = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()
        + "\nhttps://play.google.com/store/apps/details?id="
        + getActivity().getPackageName();
    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
    sendIntent.setType("text/plain");
    startActivity(
        Intent.createChooser(sendIntent, getString(R.string.share)));
  }

  /**
   * Logs first, then opens the fixed tutorial URL in whatever app handles ACTION_VIEW for it.
   */
  private void openTutorialVideo() {
    App.getInstance().analytics.logEvent("tutorial_viewed", null);
    Uri uri = Uri.parse("https://www.video.example/watch?v=tutorial");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
  }

  /**
   * Does no navigation itself; it only posts a MoreAppsEvent, so what happens depends on whichever
   * subscriber handles that event.
   */
  private void openMoreApps() {
    App.getInstance().analytics.logEvent("more_apps_viewed", null);
    App.getEventBus().post(new MoreAppsEvent());
  }

  private void openFacebook() {
    App.getInstance().analytics.logEvent("facebook_clicked", null);
    Uri uri = Uri.parse("https://social.example/apps-page/?fref=nf");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
  }

  /**
   * The subject names the device: model M on release R gives "Support (M - R, Football)", and
   * Uri.encode escapes its spaces and brackets. ACTION_SENDTO with a mailto URI matches email
   * apps, and when none exists the catch shows a toast instead.
   */
  private void contactUs() {
    String emailAddress = "support@mail.example";
    String emailSubject = String.format("Support (%s - %s, Football)", Build.MODEL, Build.VERSION.RELEASE);
    // mailto link
    String mailUrl = "mailto:" + emailAddress
        + "?cc=&subject=" + Uri.encode(emailSubject)
        + "&body=" + "";
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse(mailUrl));
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Shown through the parent fragment manager, so it sits beside this dialog rather than as its
   * child.
   */
  private void showHowToUse() {
    App.getInstance().analytics.logEvent("faq_viewed", null);
    HowToUseFragment.newInstance().show(getParentFragmentManager(), "how_to_use_fragment");
  }

  /**
   * Opens the fixed privacy page, and logs no analytics event.
   */
  private void openPrivacyPolicy() {
    Uri uri = Uri.parse("http://www.privacy.example/");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
  }

  /**
   * Shown like the how-to dialog, on the parent fragment manager with its own tag, and logs no
   * event.
   */
  private void showAcknowledgments() {
    AcknowledgmentsFragment.newInstance().show(getParentFragmentManager(), "acknowlegments_fragment");
  }

  private void rateApp() {
    App.getInstance().analytics.logEvent("rate_store_clicked", null);
    String appPackageName = getActivity().getPackageName();
    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
    boolean marketFound = false;
    // Prefer the Play Store app; fall back to the store web page
    final List<ResolveInfo> otherApps = getActivity().getPackageManager().queryIntentActivities(rateIntent, 0);
    for (ResolveInfo otherApp : otherApps) {
      if (otherApp.activityInfo.applicationInfo.packageName
          .equals("com.android.vending")) {
        final ActivityInfo otherAppActivity = otherApp.activityInfo;
        final ComponentName componentName = new ComponentName(
            otherAppActivity.applicationInfo.packageName,
            otherAppActivity.name
        );
        // NEW_TASK starts the store in its own task, RESET_TASK_IF_NEEDED resets that task when
        // brought forward, and CLEAR_TOP removes activities above the store's one if it is already
        // running.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        rateIntent.setComponent(componentName);
        startActivity(rateIntent);
        marketFound = true;
        break;
      }
    }
    // Reached when no handler, or no com.android.vending handler, was found; the web URL carries
    // the same package id.
    if (!marketFound) {
      rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
      startActivity(rateIntent);
    }
  }

  @OnClick({
      R.id.rlRateApp, R.id.rlShareApp, R.id.rlVideoDemonstration, R.id.rlMoreApps, R.id.rlLikeUsOnFb,
      R.id.rlContactUs, R.id.rlHowToUse, R.id.rlPrivacyPolicy, R.id.rlAcknowledgments
  })
  public void onViewClicked(View view) {
    // Each id in the @OnClick list has exactly one case here; any other id falls through and does
    // nothing.
    switch (view.getId()) {
      case R.id.rlRateApp:
        rateApp();
        break;
      case R.id.rlShareApp:
        shareApp();
        break;
      case R.id.rlVideoDemonstration:
        openTutorialVideo();
        break;
      case R.id.rlMoreApps:
        openMoreApps();
        break;
      case R.id.rlLikeUsOnFb:
        openFacebook();
        break;
      case R.id.rlContactUs:
        contactUs();
        break;
      case R.id.rlHowToUse:
        showHowToUse();
        break;
      case R.id.rlPrivacyPolicy:
        openPrivacyPolicy();
        break;
      case R.id.rlAcknowledgments:
        showAcknowledgments();
        break;
    }
  }
}

package com.ralsarex.coachboard.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PlayBillingStandIn;

/** What the job tests share: a paid user (test-only), starting and idling, finding views, the open windows, popup rows. */
final class JobTestSupport {
  private JobTestSupport() {}

  /** The store holds a Coach Pro subscription: set by tests only. */
  static void holdSubscription() {
    try {
      Purchase purchase = new Purchase("{\"productIds\":[\"premium_subscription\"],\"purchaseState\":0,"
          + "\"packageName\":\"com.ralsarex.coachboard\",\"purchaseToken\":\"token\"}", "signature");
      PlayBillingStandIn.ownedPurchases.put("subs", new ArrayList<>(List.of(purchase)));
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** The first view of this type in the tree, depth first. */
  static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The root views of every open window (activity, dialogs, popups), oldest first. */
  @SuppressWarnings("unchecked")
  static List<View> windows() throws Exception {
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Object instance = global.getMethod("getInstance").invoke(null);
    Field field = global.getDeclaredField("mViews");
    field.setAccessible(true);
    return new ArrayList<>((List<View>) field.get(instance));
  }

  /** FileProvider keeps each authority's roots in a static cache; every test has its own data folder. */
  static void forgetFileProviderRoots() {
    ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
  }

  /** Lets the main looper run three seconds of posted work, in steps, with time for background threads. */
  static void idle() throws Exception {
    for (int i = 0; i < 12; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(30);
    }
  }

  static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    idle();
    return activity;
  }

  /** The newest popup window's list (an AppCompat PopupMenu): clicks the row at position. */
  static void pickPopupRow(int position) throws Exception {
    pickPopupRow(position, true);
  }

  /** As pickPopupRow; without waiting, so a Snackbar it shows is still up. */
  static void pickPopupRow(int position, boolean wait) throws Exception {
    List<View> roots = windows();
    for (int i = roots.size() - 1; i >= 0; i--) {
      ListView list = find(roots.get(i), ListView.class);
      if (list != null) {
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        if (wait) idle(); else shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no popup list shown");
  }
}

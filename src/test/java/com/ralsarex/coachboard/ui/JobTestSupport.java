package com.ralsarex.coachboard.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.util.ReflectionHelpers;

import unnamed.PlayBillingStandIn;

/** What the job tests share: a paid user (test-only), finding views, the open windows. */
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
}

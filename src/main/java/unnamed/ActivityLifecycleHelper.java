/*
 * Drives androidx lifecycle events for plain activities. registerListener hands one event to the
 * activity's LifecycleRegistry when the activity is a ModelSource. initLifecycleDispatcher
 * registers ReportFragment lifecycle callbacks on API 29 and later, and on every API level adds a
 * headless report fragment that dispatches events.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class ActivityLifecycleHelper {
   /**
    * The event is dispatched rather than stored; activities that are not ModelSource, or whose
    * registry is null, are silently skipped.
    */
   public static void registerListener(Activity activity, Lifecycle.Event listener) {
      listener.getClass();
      if (activity instanceof ModelSource) {
         LifecycleRegistry registry = ((ModelSource)activity).getSource();
         if (registry != null) {
            registry.handleLifecycleEvent(listener);
         }
      }

   }

   public static void initLifecycleDispatcher(Activity activity) {
      if (Build.VERSION.SDK_INT >= 29) {
         ((ReportFragment.LifecycleCallbacks)null).Companion.getClass();
         activity.registerActivityLifecycleCallbacks((new ReportFragment.LifecycleCallbacks()));
      }

      FragmentManager fragmentManager = activity.getFragmentManager();
      // The report fragment is added only once per activity.
      if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         ReportFragment frag = new ReportFragment();
         fragmentManager.beginTransaction().add(frag, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         // Running pending transactions attaches the fragment now, so an immediate second call
         // finds it by tag and adds no duplicate.
         fragmentManager.executePendingTransactions();
      }

   }
}

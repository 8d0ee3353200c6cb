package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleHelper {
   public static void registerListener(Activity activity, LifecycleListener listener) {
      // Throws NullPointerException on a null listener, even when the activity is not a
      // ModelSource.
      listener.getClass();
      if (activity instanceof ModelSource) {
         LifecycleEventRegistry registry = ((ModelSource)activity).getSource();
         if (registry != null) {
            registry.addListener(listener);
         }
      }

   }

   public static void initLifecycleDispatcher(Activity activity) {
      // Only API 29 and up also get lifecycle callbacks registered on the activity.
      if (Build.VERSION.SDK_INT >= 29) {
         ((LifecycleReportFragment.LifecycleCallbacks)null).Companion.getClass();
         activity.registerActivityLifecycleCallbacks((new LifecycleReportFragment.LifecycleCallbacks()));
      }

      FragmentManager fragmentManager = activity.getFragmentManager();
      // The report fragment is added only once per activity.
      if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         LifecycleReportFragment frag = new LifecycleReportFragment();
         fragmentManager.beginTransaction().add(frag, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         // Runs the add at once, so a second call finds the tag and adds no second fragment.
         fragmentManager.executePendingTransactions();
      }

   }
}

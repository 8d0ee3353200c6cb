/*
 * One-shot click listener for the view held weakly in viewRef: it reports the milliseconds since
 * startTime through analytics.send, then unhooks itself from that view.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ClickTimingListener implements View.OnClickListener {
   public WeakReference viewRef;
   public PageState pageState;
   public PageInfo pageInfo;
   public String pendingLabel;
   public Long startTime;
   public final WebViewManager analytics;
   public final EventLogger timer;

   public ClickTimingListener(WebViewManager analytics, EventLogger timer) {
      this.analytics = analytics;
      this.timer = timer;
   }

   @Override
   public final void onClick(View v) {
      Reference reference = this.viewRef;
      // Clicks from any other view are ignored, as are clicks after viewRef has been cleared or
      // its view collected.
      if (reference != null && reference.get() == v) {
         if (this.pendingLabel != null && this.startTime != null) {
            HashMap<String, String> payload = new HashMap<>();
            payload.put("", this.pendingLabel);
            // Elapsed time is sent as text; for example, a start of 1000 and a click at 1750 give
            // "750". Nothing is sent unless both the label and the start time are set.
            payload.put("time_interval", String.valueOf(System.currentTimeMillis() - this.startTime));
            payload.put("messageType", "onePointFiveClick");
            this.analytics.send(payload);
         }

         // The state is reset, the view is made unclickable and its listener removed, so each
         // attached view produces at most one report.
         this.pendingLabel = null;
         this.startTime = null;
         Reference reference1 = this.viewRef;
         if (reference1 != null) {
            View view = (View)reference1.get();
            if (view != null) {
               view.setClickable(false);
               view.setOnClickListener(null);
               this.viewRef = null;
            }
         }
      }

   }
}

/*
 * Static one-call wrappers around newer Android platform methods; each takes the object to change
 * and forwards to one framework method, and the two ActivityOptions helpers and the
 * BroadcastOptions helper return what the framework returns so calls can be chained.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class PlatformApiCompat {
   public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
      return options.setShareIdentityEnabled(true);
   }

   public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
      // A null receiver permission means receivers need no permission; the options bundle carries
      // settings such as those built from BroadcastOptions.
      context.sendBroadcast(intent, null, options);
   }

   public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
      builder.setContext(context);
   }

   public static void enableHandwritingDelegate(EditText view) {
      view.setIsHandwritingDelegate(true);
   }

   public static void setHandwritingOffsets(SearchBar searchBar, float horizontalOffset, float verticalOffset) {
      // Only the left and right bounds offsets are set from the two arguments, and the top and
      // bottom offsets are always passed as zero.
      searchBar.setHandwritingBoundsOffsets(horizontalOffset, 0.0F, verticalOffset, 0.0F);
   }

   public static ActivityOptions allowBackgroundStart(ActivityOptions options) {
      return options.setPendingIntentBackgroundActivityStartMode(1);
   }

   public static ActivityOptions allowIfVisible(ActivityOptions options) {
      return options.setPendingIntentBackgroundActivityStartMode(3);
   }
}

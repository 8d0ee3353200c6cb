/*
 * Narrows FragmentResultListener to a single onResult method, and onFragmentResult forwards both
 * arguments unchanged.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public interface BundleResultListener extends FragmentResultListener {
   void onResult(String requestKey, Bundle result);

   @Override
   default void onFragmentResult(String requestKey, Bundle result) {
      onResult(requestKey, result);
   }
}

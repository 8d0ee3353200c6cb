package unnamed;

import android.os.Bundle;

public interface BundleResultListener {
   void onResult(String requestKey, Bundle result);
}

/*
 * Declares the calls an ads overlay receives across a binder: one for each step of the activity
 * lifecycle, plus back handling, activity and permission results, and attachment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

/** The ads overlay's binder interface (IAdOverlay): the activity lifecycle calls OverlayStub hands on. */
public interface OverlayCallbacks extends IInterface {
    void onCreate(Bundle savedInstanceState);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onStop();

    void onDestroy();

    void onUserLeaveHint();

    void onBackPressed();

    /**
     * The only call that answers; every other method returns nothing.
     */
    boolean canGoBack();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttached();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

/*
 * Server side of a binder interface for an ad overlay. dispatchTransaction turns each incoming
 * transaction code into a call on the overlay's lifecycle and result callbacks and writes the
 * reply. Subclasses supply the callbacks, and the descriptor passed to the base constructor names
 * the interface.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class OverlayStub extends StubBase implements OverlayCallbacks {
    public static final int TRANSACTION_BASE = 0;

    public OverlayStub() {
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Codes 1 to 15 are handled. Any other code returns false, so the transaction is reported
        // as unhandled.
        switch (i) {
            case 1:
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                // Arguments are read in the exact order the caller wrote them, and
                // enforceNoDataAvail runs only after the last one.
                ParcelUtils.enforceNoDataAvail(parcel);
                onCreate(bundle);
                // writeNoException must come before any reply data, because the caller reads the
                // exception status first.
                parcel2.writeNoException();
                break;
            case 2:
                onRestart();
                parcel2.writeNoException();
                return true;
            case 3:
                onStart();
                parcel2.writeNoException();
                return true;
            case 4:
                onResume();
                parcel2.writeNoException();
                return true;
            case 5:
                onPause();
                parcel2.writeNoException();
                return true;
            case 6:
                Bundle bundle2 = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                onSaveInstanceState(bundle2);
                parcel2.writeNoException();
                // After the callback fills the Bundle, it is written back into the reply so the
                // caller receives the saved state.
                ParcelUtils.writeParcelable(parcel2, bundle2);
                return true;
            case 7:
                onStop();
                parcel2.writeNoException();
                return true;
            case 8:
                onDestroy();
                parcel2.writeNoException();
                return true;
            case 9:
                onUserLeaveHint();
                parcel2.writeNoException();
                return true;
            case 10:
                onBackPressed();
                parcel2.writeNoException();
                return true;
            case 11:
                boolean allowBack = canGoBack();
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                // The boolean travels as an int: 1 for true and 0 for false.
                parcel2.writeInt(allowBack ? 1 : 0);
                return true;
            case 12:
                // Request code, result code and the Intent are read in that order.
                int requestCode = parcel.readInt();
                int resultCode = parcel.readInt();
                Intent intent = (Intent) ParcelUtils.readTyped(parcel, Intent.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivityResult(requestCode, resultCode, intent);
                parcel2.writeNoException();
                return true;
            case 13:
                IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                parcel2.writeNoException();
                return true;
            case 14:
                onAttached();
                parcel2.writeNoException();
                return true;
            case 15:
                // Request code, permission names and grant results are read in that order.
                int permissionRequestCode = parcel.readInt();
                String[] permissions = parcel.createStringArray();
                int[] grantResults = parcel.createIntArray();
                ParcelUtils.enforceNoDataAvail(parcel);
                onRequestPermissionsResult(permissionRequestCode, permissions, grantResults);
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
        // Only case 1 breaks out and reaches this return; every other handled case returns
        // directly.
        return true;
    }
}

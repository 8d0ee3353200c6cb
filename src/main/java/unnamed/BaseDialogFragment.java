package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog base. Its dialogs build their view in the two-argument onCreateView; the
 * framework's three-argument call comes here and is handed on. rootView is the view so built, kept
 * until onDestroyView.
 */
public class BaseDialogFragment extends DialogFragment {
    public View rootView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = onCreateView(inflater, container);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /** Closes the dialog; allowStateLoss lets it close after the state was saved. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}

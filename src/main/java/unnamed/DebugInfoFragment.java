/*
 * Shows a read-only screen of billing and premium flags taken from shared preferences.
 * onCreateView only inflates the layout. onViewCreated does the rest in order: it installs the
 * toolbar as the support action bar with an Up arrow, registers a menu provider whose Up item pops
 * this fragment off the parent back stack, and fills the text view with one line per stored value.
 * The text is built once per view creation and is not refreshed while the screen stays open.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;

import com.ralsarex.coachboard.R;

public final class DebugInfoFragment extends BaseFragment {
    public TextView debugInfoText;
    public Toolbar toolbar;
    public AppPreferences2 appPreferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_debug_info, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle("Debug info");
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        Toolbar toolbar2 = this.toolbar;
        // The toolbar must be set as the support action bar before getSupportActionBar can return
        // it; the null check covers an activity without one.
        appCompatActivity.setSupportActionBar(toolbar2);
        ActionBar o = appCompatActivity.getSupportActionBar();
        if (o != null) {
            o.setDisplayHomeAsUpEnabled(true);
            o.setDisplayShowHomeEnabled(true);
        }
        this.debugInfoText = (TextView) view.findViewById(R.id.debug_info_text_view);
        // Up closes this screen.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(android.view.Menu menu, android.view.MenuInflater menuInflater) {
            }

            @Override
            public boolean onMenuItemSelected(android.view.MenuItem menuItem) {
                if (menuItem.getItemId() == android.R.id.home) {
                    getParentFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner());
        // Mode 0 is Context.MODE_PRIVATE; the wrapper reads the same preferences file as
        // AppPreferences.
        this.appPreferences = new AppPreferences2(requireContext().getSharedPreferences(AppPreferences.FILE_NAME, 0));
        AppPreferences2 appPreferences2 = this.appPreferences;
        StringBuilder sb = new StringBuilder();
        sb.append("Billing SDK success: ");
        // A key that was never written yields null from the map, which StringBuilder appends as
        // the text "null".
        sb.append(appPreferences2.prefs.getAll().get("billing_sdk_initialization"));
        sb.append("\n\nNumber of purchases: ");
        sb.append(appPreferences2.prefs.getAll().get("billing_purchases_count"));
        sb.append("\n\nHas completed purchase: ");
        sb.append(appPreferences2.prefs.getAll().get("billing_completed_purchases"));
        sb.append("\nHas pending purchase: ");
        sb.append(appPreferences2.prefs.getAll().get("billing_pending_purchases"));
        sb.append("\nHas unknown state purchase: ");
        sb.append(appPreferences2.prefs.getAll().get("billing_unspecified_state_purchases"));
        sb.append("\n\nPremium: ");
        // Premium is computed by AppPreferences2, not read from a single key like the lines above.
        sb.append(appPreferences2.isPremium());
        sb.append("\n\nSubscription: ");
        // A missing subscriber flag reads as false.
        sb.append(appPreferences2.prefs.getBoolean("user_subscriber", false));
        this.debugInfoText.setText(sb.toString());
    }
}

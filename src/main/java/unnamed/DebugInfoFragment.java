package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
        superCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle("Debug info");
        ToolbarActivity appCompatActivity = (ToolbarActivity) requireHost();
        Toolbar toolbar2 = this.toolbar;
        appCompatActivity.setToolbar(toolbar2);
        FullScreenCallback o = appCompatActivity.getToolbarActionBar();
        if (o != null) {
            o.setDisplayHomeAsUp(true);
            o.showHomeIndicator();
        }
        this.debugInfoText = (TextView) view.findViewById(R.id.debug_info_text_view);
        requireHost().addMenuProvider(new FragmentMenuProvider(4, this), getViewLifecycle());
        AppPreferences2 appPreferences2 = this.appPreferences;
        StringBuilder sb = new StringBuilder();
        sb.append("Billing SDK success: ");
        sb.append(appPreferences2.getValue("billing_sdk_initialization"));
        sb.append("\n\nNumber of purchases: ");
        sb.append(appPreferences2.getValue("billing_purchases_count"));
        sb.append("\n\nHas completed purchase: ");
        sb.append(appPreferences2.getValue("billing_completed_purchases"));
        sb.append("\nHas pending purchase: ");
        sb.append(appPreferences2.getValue("billing_pending_purchases"));
        sb.append("\nHas unknown state purchase: ");
        sb.append(appPreferences2.getValue("billing_unspecified_state_purchases"));
        sb.append("\n\nPremium: ");
        sb.append(appPreferences2.isPremium());
        sb.append("\n\nSubscription: ");
        sb.append(appPreferences2.prefs.getBoolean("user_subscriber", false));
        this.debugInfoText.setText(sb.toString());
    }
}

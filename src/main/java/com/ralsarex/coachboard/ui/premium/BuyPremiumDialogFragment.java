/*
 * Shows the premium purchase offer as a dialog whose header carries a localized price from an
 * EntitlementManager. The layout is inflated and bound in onCreateDialog, the price is written
 * right after binding, and the window is sized on each resume. Pressing the buy button posts
 * PremiumPurchaseRequestedEvent on the app's event bus and closes the dialog, leaving the rest to
 * whatever subscribes to that event.
 */
package com.ralsarex.coachboard.ui.premium;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import events.PremiumPurchaseRequestedEvent;

import billing.EntitlementManager;

public class BuyPremiumDialogFragment extends DialogFragment implements SettingsChangeListener {

    public static BuyPremiumDialogFragment newInstance() {
        Bundle args = new Bundle();
        BuyPremiumDialogFragment fragment = new BuyPremiumDialogFragment();
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed.
        fragment.setStyle(0, R.style.BuyPremiumDialogTheme);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.btn_buy_premium)
    Button btnBuyPremium;
    @BindView(R.id.tv_premium_header2)
    TextView tv_premium_header2;
    @BindView(R.id.premium_animated_plays)
    TextView premium_animated_plays;

    /**
     * Created with the fragment and read by showPrice each time the dialog is created.
     */
    EntitlementManager presenter = new EntitlementManager();

    Unbinder unbinder;

    @Override
    public  void onResume() {
        super.onResume();
        setDialogSize();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_activate_premium, null);
        // This Unbinder is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        // Must run after binding, since it writes into tv_premium_header2.
        showPrice();

        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(v);
        return builder;
    }

    public void setDialogSize() {
        Dialog d = getDialog();
        android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
        // Phones replace the dimension width with MATCH_PARENT; tablets keep base_dialog_width.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(lp);
    }

    void showPrice() {
        String localizedPrice = presenter.getLocalizedPrice();
        // The price fills the format specifier in premium_price_header; if the resource has none,
        // the header shows the string unchanged.
        String headerText = String.format(getString(R.string.premium_price_header), localizedPrice);
        tv_premium_header2.setText(headerText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the buy button's listener.
        unbinder.unbind();
    }

    /**
     * Posts a purchase request on the bus and dismisses the dialog. No purchase call is made here.
     */
    @OnClick(R.id.btn_buy_premium)
    void onBuyPremiumButtonClicked() {
        App.getEventBus().post(new PremiumPurchaseRequestedEvent());
        dismiss();
    }

}

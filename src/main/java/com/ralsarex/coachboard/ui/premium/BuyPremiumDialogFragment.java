package com.ralsarex.coachboard.ui.premium;

import settings.SettingsChangeListener;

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

/**
 * Dialog offering the premium upgrade. Its header shows the price from presenter.
 */
public class BuyPremiumDialogFragment extends DialogFragment implements SettingsChangeListener {

    public static BuyPremiumDialogFragment newInstance() {
        Bundle args = new Bundle();
        BuyPremiumDialogFragment fragment = new BuyPremiumDialogFragment();
        fragment.setStyle(0, R.style.BuyPremiumDialogTheme);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView
    Button btnBuyPremium;
    @BindView
    TextView tv_premium_header2;
    @BindView
    TextView premium_animated_plays;

    EntitlementManager presenter;

    Unbinder unbinder;

    @Override
    public  void C1() {
        super.C1();
        setDialogSize();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View v = l0().getLayoutInflater().inflate(R.layout.fragment_activate_premium, null);
        unbinder = ButterKnife.bind(this, v);

        // Must run after binding, since it writes into tv_premium_header2. presenter has to be set
        // before the dialog is created.
        showPrice();

        Dialog builder = new Dialog(l0());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(v);
        return builder;
    }

    /**
     * Phones get the full screen width; tablets use base_dialog_width. The height wraps the
     * content.
     */
    public void setDialogSize() {
        Dialog d = D2();
        android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(lp);
    }

    /**
     * The localized price fills the placeholder in premium_price_header.
     */
    void showPrice() {
        String localizedPrice = presenter.getLocalizedPrice();
        String headerText = String.format(getString(R.string.premium_price_header), localizedPrice);
        tv_premium_header2.setText(headerText);
    }

    @Override
    public void o1() {
        super.o1();
        unbinder.unbind();
    }

    /**
     * Posts a purchase request on the bus and calls B2(). No purchase call is made here.
     */
    @OnClick
    void onBuyPremiumButtonClicked() {
        App.getEventBus().post(new PremiumPurchaseRequestedEvent());
        B2();
    }

}

/*
 * Connects a BuyPremiumDialogFragment to its layout: it finds the buy button and two text views,
 * stores them in the fragment's fields and sends button clicks to onBuyPremiumButtonClicked.
 * unbind undoes each of these steps and throws if called a second time.
 */
package com.ralsarex.coachboard.ui.premium;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboard.R;

public class BuyPremiumDialogFragment_ViewBinding implements Unbinder {
  private BuyPremiumDialogFragment target;

  private View buyButtonView;

  public BuyPremiumDialogFragment_ViewBinding(final BuyPremiumDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy_premium, "field 'btnBuyPremium' and method 'onBuyPremiumButtonClicked'");
    target.btnBuyPremium = Utils.castView(view, R.id.btn_buy_premium, "field 'btnBuyPremium'", Button.class);
    buyButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // post several purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyPremiumButtonClicked();
      }
    });
    target.tv_premium_header2 = Utils.findRequiredViewAsType(source, R.id.tv_premium_header2, "field 'tv_premium_header2'", TextView.class);
    target.premium_animated_plays = Utils.findRequiredViewAsType(source, R.id.premium_animated_plays, "field 'premium_animated_plays'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyPremiumDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btnBuyPremium = null;
    target.tv_premium_header2 = null;
    target.premium_animated_plays = null;
    // The saved button view lets unbind remove the listener after the fragment's field has been
    // nulled.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}

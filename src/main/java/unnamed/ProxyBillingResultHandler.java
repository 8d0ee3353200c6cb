/*
 * Finishes a ProxyBillingActivityV2 once a flow it launched returns. The external offer dialog
 * reports to the activity's a0 receiver, and the subscription management action reports to e0.
 * Both paths read the billing response code from the result intent through BillingHelper, forward
 * it with the intent's extras, and log a warning on failure before finishing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;

public final class ProxyBillingResultHandler implements ActivityResultHandler {
  public final ProxyBillingActivityV2 activity;

  // 0 handles the external offer dialog, any other value the subscription management action.
  public final int action;

  public ProxyBillingResultHandler(ProxyBillingActivityV2 activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    ActivityOutcome outcome;
    int responseCode;
    Intent intent;
    ResultReceiver receiver;
    int resultCode;
    switch (this.action) {
      case 0:
        outcome = (ActivityOutcome) result;
        intent = outcome.data;
        responseCode = BillingHelper.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode;
        receiver = this.activity.a0;
        if (receiver != null) {
          // A null intent sends a null Bundle, and with no receiver set nothing is sent.
          if (intent != null) {
            Bundle extras = intent.getExtras();
            receiver.send(responseCode, extras);
          } else {
            receiver.send(responseCode, (Bundle) null);
          }
        }

        resultCode = outcome.resultCode;
        // Success needs both resultCode -1 (Activity.RESULT_OK) and response code 0; a cancel with
        // resultCode 0 is logged even when the response code is 0.
        if (resultCode != -1 || responseCode != 0) {
          StringBuilder message = new StringBuilder(122);
          message.append("External offer dialog finished with resultCode: ");
          message.append(resultCode);
          message.append(" and billing's responseCode: ");
          message.append(responseCode);
          BillingHelper.logWarning("ProxyBillingActivityV2", message.toString());
        }

        // The activity finishes after every outcome, so the result reaches the caller only through
        // the receiver.
        this.activity.finish();
        break;
      default:
        outcome = (ActivityOutcome) result;
        intent = outcome.data;
        responseCode = BillingHelper.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode;
        receiver = this.activity.e0;
        if (receiver != null) {
          if (intent != null) {
            Bundle extras = intent.getExtras();
            receiver.send(responseCode, extras);
          } else {
            receiver.send(responseCode, (Bundle) null);
          }
        }

        resultCode = outcome.resultCode;
        if (resultCode != -1 || responseCode != 0) {
          StringBuilder message = new StringBuilder(131);
          message.append("Subscription management action finished with resultCode: ");
          message.append(resultCode);
          message.append(" and billing's responseCode: ");
          message.append(responseCode);
          BillingHelper.logWarning("ProxyBillingActivityV2", message.toString());
        }

        this.activity.finish();
    }

  }
}

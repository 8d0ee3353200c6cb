package unnamed;

import com.ralsarex.coachboard.app.App;

/** Joins a paywall to the app's billing manager: the paywall listens to its answers until it goes. */
public final class BillingConnection {
    public final BillingFlowController controller;
    public ResultSink listener;

    public BillingConnection(ResultSink listener) {
        this.controller = App.instance.billing;
        this.listener = listener;
        if (this.controller != null) {
            this.controller.listeners.add(listener);
        }
    }
}

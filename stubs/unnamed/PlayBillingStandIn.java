// A stand-in for the Google Play billing service (there is no Play Store on this machine). It is a
// BillingClient, so the project's billing code talks to it as it talks to Play: the connection
// opens, purchase queries answer OK with the purchases this machine holds, which is none, so the
// user is UNPAID; product queries answer with the app's products from a local catalogue (so the
// paywall can offer them), and a purchase flow answers BILLING_UNAVAILABLE: nothing can be bought.
// Only a test may place a purchase in `ownedPurchases`, to see the app as paid.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingChoiceInfoResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingProgramAvailabilityListener;
import com.android.billingclient.api.BillingProgramInformationDialogListener;
import com.android.billingclient.api.BillingProgramInformationDialogParams;
import com.android.billingclient.api.BillingProgramReportingDetailsListener;
import com.android.billingclient.api.BillingProgramReportingDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingChoiceInfoParams;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.LaunchExternalLinkParams;
import com.android.billingclient.api.LaunchExternalLinkResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.UnfetchedProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayBillingStandIn extends BillingClient {

    /** Purchases held on this machine, by product type ("inapp", "subs"); empty: the user is unpaid. */
    public static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private int connectionState = ConnectionState.DISCONNECTED;

    public PlayBillingStandIn(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult unavailable() {
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available on this machine");
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Connects at once, even after endConnection; a real client that has been closed can't be
        // started again.
        connectionState = ConnectionState.CONNECTED;
        handler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned;
        synchronized (ownedPurchases) {
            List<Purchase> list = ownedPurchases.get(params.zza());
            owned = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        if (!isReady()) {
            handler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), Collections.emptyList()));
            return;
        }
        handler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** The app's products as the store lists them (product details JSON), by product id. */
    private static final Map<String, String> CATALOGUE = Map.of(
            "premium_version", oneTime("premium_version", "Coach Pro", 29990000L, "$29.99"),
            "premium_version_lifetime", oneTime("premium_version_lifetime", "Coach Pro lifetime", 59990000L, "$59.99"),
            "premium_subscription", "{\"productId\":\"premium_subscription\",\"type\":\"subs\",\"title\":\"Coach Pro\",\"name\":\"Coach Pro\","
                    + "\"description\":\"Coach Pro subscription\",\"subscriptionOfferDetails\":["
                    + plan("premium-yearly", 39990000L, "$39.99", "P1Y") + "," + plan("premium-monthly", 5990000L, "$5.99", "P1M") + "]}");

    private static String oneTime(String id, String name, long micros, String price) {
        return "{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"title\":\"" + name + "\",\"name\":\"" + name + "\",\"description\":\"" + name
                + "\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\""
                + price + "\",\"offerIdToken\":\"" + id + "-offer\"}}";
    }

    private static String plan(String basePlan, long micros, String price, String period) {
        return "{\"basePlanId\":\"" + basePlan + "\",\"offerIdToken\":\"" + basePlan + "-offer\",\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":"
                + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + price + "\",\"billingPeriod\":\"" + period
                + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}";
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Each asked product the catalogue holds (with the asked type) comes back with its details,
        // any other is left out of the answer.
        List<ProductDetails> found = new ArrayList<>();
        // Stays empty here, where the real client lists each asked product it couldn't fetch.
        List<UnfetchedProduct> unfetched = new ArrayList<>();
        for (Object item : params.zza()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
            String json = CATALOGUE.get(product.zza());
            try {
                ProductDetails details = null;
                if (json != null) {
                    java.lang.reflect.Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
                    make.setAccessible(true);
                    details = make.newInstance(json);
                }
                if (details != null && details.getProductType().equals(product.zzb())) {
                    found.add(details);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        handler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                QueryProductDetailsResult.create(found, unfetched)));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens; the real client shows Play's purchase flow and reports the
        // outcome to the purchases listener.
        BillingResult answer = unavailable();
        if (purchasesListener != null) {
            handler.post(() -> purchasesListener.onPurchasesUpdated(answer, null));
        }
        return answer;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported unsupported, whatever the device, unlike the real client.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported on this machine");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Answers OK for any token, even one no test placed in ownedPurchases.
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        // Answers ITEM_NOT_OWNED even for a purchase a test placed in ownedPurchases, so nothing
        // is ever consumed.
        handler.post(() -> listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Nothing owned"), params.getPurchaseToken()));
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        // Shows no dialog; the listener is never called.
        return unavailable();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return unavailable();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return unavailable();
    }

    /**
     * Never calls the listener, where the real client answers each request; a caller waiting on it
     * waits for good.
     */
    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
    }

    @Override
    public void createBillingProgramReportingDetailsAsync(BillingProgramReportingDetailsParams params, BillingProgramReportingDetailsListener listener) {
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
    }

    @Override
    public void getBillingChoiceInfoAsync(GetBillingChoiceInfoParams params, BillingChoiceInfoResponseListener listener) {
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        // The listener gets BILLING_UNAVAILABLE and a null config, unlike Play, which gives the
        // user's billing country.
        handler.post(() -> listener.onBillingConfigResponse(unavailable(), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        handler.post(() -> listener.onAlternativeBillingOnlyAvailabilityResponse(unavailable()));
    }

    /**
     * Never answers, so no billing program looks available or unavailable.
     */
    @Override
    public void isBillingProgramAvailableAsync(int program, BillingProgramAvailabilityListener listener) {
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        handler.post(() -> listener.onExternalOfferAvailabilityResponse(unavailable()));
    }

    /**
     * Opens no link and never calls the listener.
     */
    @Override
    public void launchExternalLink(Activity activity, LaunchExternalLinkParams params, LaunchExternalLinkResponseListener listener) {
    }

    /**
     * Shows no dialog and never calls the listener.
     */
    @Override
    public void showBillingProgramInformationDialog(Activity activity, BillingProgramInformationDialogParams params, BillingProgramInformationDialogListener listener) {
    }
}

/*
 * Bundles several billing and list callbacks into one Consumer, picked by kind at construction,
 * with target and extra carrying the captured values that each branch casts back. Kinds 0 and 3
 * build purchase parameters from fetched product details and pass them to the controller's
 * launchFlow, or report a failure. Kinds 1, 2 and 4 forward values to a BillingListener. Kind 5
 * and every other value roll back a list held in a LiveValue after a failed removal or
 * replacement, then show the error message.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    // Selects which of the merged callbacks below this instance runs.
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchConsumer(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    BillingFlowController billingFlowController = (BillingFlowController) this.target;
                    ProductDetailsRecord productDetailsRecord = (ProductDetailsRecord) this.extra;
                    ProductDetailsHolder productDetailsHolder = (ProductDetailsHolder) obj;
                    // getClass() acts as a null check on the controller, throwing
                    // NullPointerException before any lookup.
                    billingFlowController.getClass();
                    ArrayList arrayList = productDetailsHolder.records;
                    // A null record list skips the search and falls through to onFailure with code
                    // 5.
                    if (arrayList != null) {
                        int size = arrayList.size();
                        int index = 0;
                        // Looks for the record whose id and offer details match the requested one.
                        search: while (index < size) {
                            Object item = arrayList.get(index);
                            index++;
                            ProductDetailsRecord productDetailsRecord2 = (ProductDetailsRecord) item;
                            // A record matches on productId plus an offer-detail list of equal
                            // length whose entries agree pairwise on type, token, planId, count
                            // and flag. A request with 2 offer details never matches a record with
                            // 3.
                            if (productDetailsRecord.productId.equals(productDetailsRecord2.productId)) {
                                ArrayList arrayList2 = productDetailsRecord.offerSet.details;
                                ArrayList arrayList3 = productDetailsRecord2.offerSet.details;
                                if (arrayList2.size() != arrayList3.size()) {
                                    continue;
                                }
                                for (int i = 0; i < arrayList2.size(); i++) {
                                    SubscriptionOfferDetail subscriptionOfferDetail = (SubscriptionOfferDetail) arrayList2.get(i);
                                    SubscriptionOfferDetail subscriptionOfferDetail2 = (SubscriptionOfferDetail) arrayList3.get(i);
                                    if (subscriptionOfferDetail.type != subscriptionOfferDetail2.type
                                            || !subscriptionOfferDetail.token.equals(subscriptionOfferDetail2.token)
                                            || !subscriptionOfferDetail.planId.equals(subscriptionOfferDetail2.planId)
                                            || subscriptionOfferDetail.count != subscriptionOfferDetail2.count
                                            || subscriptionOfferDetail.flag != subscriptionOfferDetail2.flag) {
                                        continue search;
                                    }
                                }
                                // The params start with the fetched holder and, if present, its
                                // default offer token.
                                MultiHolder builder = new MultiHolder(8, false);
                                builder.first = productDetailsHolder;
                                if (productDetailsHolder.getOfferDetails() != null) {
                                    productDetailsHolder.getOfferDetails().getClass();
                                    String offerToken = productDetailsHolder.getOfferDetails().offerToken;
                                    if (offerToken != null) {
                                        builder.second = offerToken;
                                    }
                                }
                                // The matched record's productId then replaces that token as
                                // second. An empty id reports "offerToken can not be empty" and
                                // launches nothing.
                                String recordToken = productDetailsRecord2.productId;
                                if (!TextUtils.isEmpty(recordToken)) {
                                    builder.second = recordToken;
                                    if ((ProductDetailsHolder) builder.first != null) {
                                        billingFlowController.launchFlow(new ProductParams(builder));
                                        return;
                                    }
                                    CoreUtil.reportMissing("ProductDetails is required for constructing ProductDetailsParams.");
                                    return;
                                }
                                ValidationUtil.reportInvalid("offerToken can not be empty");
                                return;
                            }
                        }
                    }
                    // Reached when the list is null or no record matches.
                    billingFlowController.onFailure(new ErrorCode(5));
                    return;
                }
            case 1:
                {
                    boolean[] flags = (boolean[]) this.target;
                    boolean[] otherFlags = (boolean[]) this.extra;
                    ((BillingListener) obj).onStateChanged(flags[0], otherFlags[0]);
                    return;
                }
            case 2:
                {
                    String message = (String) this.target;
                    BillingStatus status = (BillingStatus) this.extra;
                    BillingListener listener = (BillingListener) obj;
                    int code = status.code;
                    // Only the message string reaches the listener.
                    listener.onMessage(message);
                    return;
                }
            case 3:
                {
                    BillingFlowController billingFlowController = (BillingFlowController) this.target;
                    String productId = (String) this.extra;
                    ProductDetailsHolder productDetailsHolder = (ProductDetailsHolder) obj;
                    billingFlowController.getClass();
                    OfferDetails offerDetails = productDetailsHolder.getOfferDetails();
                    // Without offer details, the controller gets an error carrying the product id
                    // and code 2.
                    if (offerDetails == null) {
                        billingFlowController.onFailure(new ErrorMessage(productId, 2));
                    } else {
                        String offerToken = offerDetails.offerToken;
                        MultiHolder builder = new MultiHolder(8, false);
                        builder.first = productDetailsHolder;
                        if (productDetailsHolder.getOfferDetails() != null) {
                            productDetailsHolder.getOfferDetails().getClass();
                            String defaultToken = productDetailsHolder.getOfferDetails().offerToken;
                            if (defaultToken != null) {
                                builder.second = defaultToken;
                            }
                        }
                        // A non-empty offer token overrides the default set above, while a null or
                        // empty one leaves the default in place.
                        if (offerToken != null && !offerToken.isEmpty()) {
                            if (TextUtils.isEmpty(offerToken)) {
                                ValidationUtil.reportInvalid("offerToken can not be empty");
                                return;
                            }
                            builder.second = offerToken;
                        }
                        if ((ProductDetailsHolder) builder.first != null) {
                            billingFlowController.launchFlow(new ProductParams(builder));
                        } else {
                            CoreUtil.reportMissing("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                    }
                    return;
                }
            case 4:
                {
                    ProductDetailsHolder productDetailsHolder = (ProductDetailsHolder) this.target;
                    ((BillingListener) obj).onProductDetails(productDetailsHolder);
                    return;
                }
            case 5:
                {
                    // Puts a removed item back into the list after the removal failed.
                    ListScreen screen = (ListScreen) this.target;
                    RemovedItem removed = (RemovedItem) this.extra;
                    Throwable error = (Exception) obj;
                    // Works on a copy, so the LiveValue is given a new list instance rather than a
                    // mutated one.
                    LiveValue items = screen.model.items;
                    List list = (List) items.getValue();
                    if (list != null) {
                        ArrayList restored = new ArrayList<>(list);
                        int position = removed.position;
                        int size = restored.size();
                        ListItem item = removed.item;
                        // A position past the end appends instead. An item removed from index 5,
                        // restored into a list of 3, lands at index 3.
                        if (position > size) {
                            restored.add(item);
                        } else {
                            restored.add(position, item);
                        }
                        items.setValue(restored);
                    }
                    // The error is shown even when the list value is null and nothing was
                    // restored.
                    screen.showError(error.getMessage());
                    return;
                }
            default:
                {
                    // Restores a replaced item after the update failed.
                    ListScreen screen = (ListScreen) this.target;
                    ReplacedItem replaced = (ReplacedItem) this.extra;
                    int position = replaced.position;
                    Throwable error = (Exception) obj;
                    LiveValue items = screen.model.items;
                    List list = (List) items.getValue();
                    // A position at or past the current size leaves the list unchanged, though the
                    // error is still shown.
                    if (list != null && position < list.size()) {
                        ArrayList restored = new ArrayList<>(list);
                        restored.set(position, replaced.item);
                        items.setValue(restored);
                    }
                    screen.showError(error.getMessage());
                    return;
                }
        }
    }
}

/*
 * Picks one subscription offer from Play Billing ProductDetails for a premium plan. selectOffer
 * chooses the monthly or yearly base plan id and, when asked, tries its promo variant first.
 * findOffer scans the offers for that plan and turns each acceptable one into a candidate holding
 * its recurring price phase and any free-trial length, keeping the best.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PremiumOfferCandidate {
  public final ProductDetails productDetails;

  public final ProductDetails.SubscriptionOfferDetails offerDetails;

  public final ProductDetails.PricingPhase pricingPhase;

  /**
   * Free-trial length in billingPeriodUnit units; 0 means the offer has no trial.
   */
  public final int billingCycleCount;

  /**
   * Unit letter taken from the trial period, with weeks converted to days; 'D' when there is no
   * trial.
   */
  public final char billingPeriodUnit;

  public PremiumOfferCandidate(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails,
      ProductDetails.PricingPhase pricingPhase, int billingCycleCount, char billingPeriodUnit) {
    this.productDetails = productDetails;
    this.offerDetails = offerDetails;
    this.pricingPhase = pricingPhase;
    this.billingCycleCount = billingCycleCount;
    this.billingPeriodUnit = billingPeriodUnit;
  }

  /**
   * Returns null when details or its offer list is null, or when no offer qualifies. Yearly with
   * promo looks for "premium-yearly-promo" and falls back to "premium-yearly" if nothing there
   * qualifies.
   */
  public static PremiumOfferCandidate selectOffer(ProductDetails details, boolean yearly, boolean promo) {
    if (details != null && details.getSubscriptionOfferDetails() != null) {
      String basePlanId;
      if (yearly) {
        basePlanId = "premium-yearly";
      } else {
        basePlanId = "premium-monthly";
      }

      PremiumOfferCandidate candidate;
      if (promo && (candidate = findOffer(details, basePlanId.concat("-promo"), yearly)) != null) {
        return candidate;
      } else {
        return findOffer(details, basePlanId, yearly);
      }
    } else {
      return null;
    }
  }

  public final boolean hasBillingCycles() {
    return this.billingCycleCount > 0;
  }

  public static PremiumOfferCandidate findOffer(ProductDetails details, String basePlanId, boolean yearly) {
    List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
    int count = offers.size();
    int index = 0;
    PremiumOfferCandidate best = null;

    while (index < count) {
      ProductDetails.SubscriptionOfferDetails offer = offers.get(index);
      ++index;
      // Only offers of the requested base plan that have no installment terms are considered.
      if (basePlanId.equals(offer.getBasePlanId()) && offer.getInstallmentPlanDetails() == null) {
        boolean replace = true;
        PremiumOfferCandidate candidate;
        found: {
          invalid: {
            if (!offer.getOfferToken().isEmpty()) {
              List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
              if (!phases.isEmpty() && phases.size() <= 2) {
                ProductDetails.PricingPhase lastPhase = phases.get(phases.size() - 1);
                // The last phase must be the recurring price: recurrence mode 1 (infinite
                // recurring in Play Billing), a positive price with formatted text and a currency,
                // and the billing period expected for the plan.
                if (lastPhase.getRecurrenceMode() == 1 && lastPhase.getPriceAmountMicros() > 0L && !lastPhase.getFormattedPrice().isEmpty()
                    && !lastPhase.getPriceCurrencyCode().isEmpty() && (yearly ? "" : "").equals(lastPhase.getBillingPeriod())) {
                  if (phases.size() == 1) {
                    // A single phase is accepted only for the base plan itself, which has no offer
                    // id, and gives a candidate without a trial.
                    if (offer.getOfferId() == null) {
                      candidate = new PremiumOfferCandidate(details, offer, lastPhase, 0, 'D');
                      break found;
                    }
                  } else {
                    // A leading free phase defines the trial length.
                    ProductDetails.PricingPhase trialPhase = phases.get(0);
                    // A two-phase offer qualifies only when its first phase is free and not
                    // infinitely recurring.
                    if (trialPhase.getPriceAmountMicros() == 0L && trialPhase.getRecurrenceMode() != 1) {
                      Matcher matcher = Pattern.compile("").matcher(trialPhase.getBillingPeriod());
                      if (matcher.matches()) {
                        long periodCount;
                        long cycles;
                        try {
                          periodCount = Long.parseLong(matcher.group(1));
                          // The trial length is the period count times the cycle count, with at
                          // least one cycle.
                          cycles = Math.max(1, trialPhase.getBillingCycleCount());
                        } catch (NumberFormatException | ArithmeticException e) {
                          break invalid;
                        }

                        try {
                          // multiplyExact throws on overflow, which drops the offer. A group 1 of
                          // "1", unit 'W' and 2 cycles give 1 × 2 × 7 = 14 days; lengths outside 1
                          // to 10000 are dropped.
                          long length = Math.multiplyExact(periodCount, cycles);
                          char unit = matcher.group(2).charAt(0);
                          if (unit == 'W') {
                            length = Math.multiplyExact(length, 7L);
                            unit = 'D';
                          }

                          if (length > 0L && length <= 10000L) {
                            candidate = new PremiumOfferCandidate(details, offer, lastPhase, (int) length, unit);
                            break found;
                          }
                        } catch (NumberFormatException | ArithmeticException e) {
                        }
                      }
                    }
                  }
                }
              }
            }
          }

          // Reached whenever a check fails, so a rejected offer leaves best unchanged.
          candidate = null;
        }

        // Prefers offers with a trial, then the lower price, then the lower offer token.
        if (candidate != null) {
          if (best != null) {
            // When only one of the two has a trial, that one wins whatever the price: a
            // 12,990,000-micro offer with a trial replaces a 9,990,000-micro one without.
            if (candidate.hasBillingCycles() != best.hasBillingCycles()) {
              replace = candidate.hasBillingCycles();
            } else {
              long price = candidate.pricingPhase.getPriceAmountMicros();
              long bestPrice = best.pricingPhase.getPriceAmountMicros();
              // Replacing needs a strictly lower price or token, so equal prices with equal tokens
              // keep the earlier offer.
              if (price != bestPrice ? price >= bestPrice
                  : candidate.offerDetails.getOfferToken().compareTo(best.offerDetails.getOfferToken()) >= 0) {
                replace = false;
              }
            }

            if (!replace) {
              continue;
            }
          }

          best = candidate;
        }
      }
    }

    return best;
  }
}

package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PremiumOfferCandidate {
  public final ProductDetailsHolder productDetails;

  public final ProductDetailsRecord offerDetails;

  public final SubscriptionOfferDetail pricingPhase;

  public final int billingCycleCount;

  public final char billingPeriodUnit;

  public PremiumOfferCandidate(ProductDetailsHolder productDetails, ProductDetailsRecord offerDetails,
      SubscriptionOfferDetail pricingPhase, int billingCycleCount, char billingPeriodUnit) {
    this.productDetails = productDetails;
    this.offerDetails = offerDetails;
    this.pricingPhase = pricingPhase;
    this.billingCycleCount = billingCycleCount;
    this.billingPeriodUnit = billingPeriodUnit;
  }

  public static PremiumOfferCandidate selectOffer(ProductDetailsHolder details, boolean yearly, boolean promo) {
    if (details != null && details.subscriptionOffers != null) {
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

  public static PremiumOfferCandidate findOffer(ProductDetailsHolder details, String basePlanId, boolean yearly) {
    ArrayList offers = details.subscriptionOffers;
    int count = offers.size();
    int index = 0;
    PremiumOfferCandidate best = null;

    while (index < count) {
      ProductDetailsRecord offer = (ProductDetailsRecord) offers.get(index);
      ++index;
      if (basePlanId.equals(offer.basePlanId) && offer.attachedPlan == null) {
        boolean replace = true;
        PremiumOfferCandidate candidate;
        found: {
          invalid: {
            if (!offer.offerToken.isEmpty()) {
              ArrayList phases = offer.pricingPhases.phases;
              if (!phases.isEmpty() && phases.size() <= 2) {
                SubscriptionOfferDetail lastPhase = (SubscriptionOfferDetail) phases.get(phases.size() - 1);
                if (lastPhase.recurrenceMode == 1 && lastPhase.priceMicros > 0L && !lastPhase.formattedPrice.isEmpty()
                    && !lastPhase.currencyCode.isEmpty() && (yearly ? "" : "").equals(lastPhase.billingPeriod)) {
                  if (phases.size() == 1) {
                    if (offer.offerId == null) {
                      candidate = new PremiumOfferCandidate(details, offer, lastPhase, 0, 'D');
                      break found;
                    }
                  } else {
                    // A leading free phase defines the trial length.
                    SubscriptionOfferDetail trialPhase = (SubscriptionOfferDetail) phases.get(0);
                    if (trialPhase.priceMicros == 0L && trialPhase.recurrenceMode != 1) {
                      Matcher matcher = Pattern.compile("").matcher(trialPhase.billingPeriod);
                      if (matcher.matches()) {
                        long periodCount;
                        long cycles;
                        try {
                          periodCount = Long.parseLong(matcher.group(1));
                          cycles = Math.max(1, trialPhase.billingCycleCount);
                        } catch (NumberFormatException | ArithmeticException e) {
                          break invalid;
                        }

                        try {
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

          candidate = null;
        }

        // Prefers offers with a trial, then the lower price, then the lower offer token.
        if (candidate != null) {
          if (best != null) {
            if (candidate.hasBillingCycles() != best.hasBillingCycles()) {
              replace = candidate.hasBillingCycles();
            } else {
              long price = candidate.pricingPhase.priceMicros;
              long bestPrice = best.pricingPhase.priceMicros;
              if (price != bestPrice ? price >= bestPrice
                  : candidate.offerDetails.offerToken.compareTo(best.offerDetails.offerToken) >= 0) {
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

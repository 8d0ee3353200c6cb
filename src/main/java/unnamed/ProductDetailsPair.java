package unnamed;

/**
 * Holds an offer together with its product info; both fields are final.
 */
public final class ProductDetailsPair {
    public final Offer offer;
    public final ProductInfo details;

    public ProductDetailsPair(Offer offer, ProductInfo details) {
        this.offer = offer;
        this.details = details;
    }
}

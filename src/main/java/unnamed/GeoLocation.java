/*
 * Value type for a stored map point whose equality and hash both follow the exact bits of each
 * coordinate.
 */
package unnamed;

/**
 * A latitude/longitude point of a stored document.
 */
public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GeoLocation)) {
            return false;
        }
        GeoLocation that = (GeoLocation) other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, the same split
        // Double.hashCode makes, so equal points always hash alike.
        return Double.compare(this.latitude, that.latitude) == 0 && Double.compare(this.longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(Double.hashCode(latitude), Double.hashCode(longitude));
    }
}

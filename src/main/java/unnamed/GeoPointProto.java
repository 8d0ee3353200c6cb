/*
 * Immutable latitude/longitude pair that is read only through its getters.
 */
package unnamed;

/**
 * A latitude/longitude pair of a stored value.
 */
public final class GeoPointProto {
    /**
     * Shared point at 0.0, 0.0; since no field can change, one instance serves all callers.
     */
    public static final GeoPointProto DEFAULT = new GeoPointProto(0.0d, 0.0d);

    private final double latitude;
    private final double longitude;

    public GeoPointProto(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}

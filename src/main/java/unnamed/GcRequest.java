package unnamed;

/** A request to collect garbage from a persistence layer. */
public final class GcRequest {
    public final Object persistence;

    public GcRequest(GcPersistence persistence) {
        this.persistence = persistence;
    }
}

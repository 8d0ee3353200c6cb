/*
 * Wraps a TrackFormat payload and exposes it under a fixed TypedValue2 type id.
 */
package unnamed;

public final class TypedPayloadWrapper implements TypedValue2 {
    public final TrackFormat payload;

    public TypedPayloadWrapper(TrackFormat payload){
        this.payload = payload;
    }

    @Override
    public final int typeId() {
        return 1718776947;
    }
}

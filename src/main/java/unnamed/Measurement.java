/*
 * Immutable value holding a timestamp, a ratio and a timeout, copied from a builder and compared
 * by all three.
 */
package unnamed;

import java.util.Objects;

public final class Measurement {
    public final long timestamp;
    public final float ratio;
    public final long timeoutMillis;

    public Measurement(ParamsBuilder paramsBuilder) {
        this.timestamp = paramsBuilder.timestamp;
        this.ratio = paramsBuilder.ratio;
        this.timeoutMillis = paramsBuilder.timeoutMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Measurement)) {
            return false;
        }
        Measurement measurement = (Measurement) obj;
        // The ratio is compared with ==, so 0.0f equals -0.0f here, and two instances with a NaN
        // ratio are never equal.
        return this.timestamp == measurement.timestamp && this.ratio == measurement.ratio && this.timeoutMillis == measurement.timeoutMillis;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.timestamp), Float.valueOf(this.ratio), Long.valueOf(this.timeoutMillis));
    }
}

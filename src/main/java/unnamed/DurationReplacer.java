/*
 * Builds a new ProductInfo from an existing one, keeping name, version, request and enabled and
 * choosing its duration from the configured value. The input is cast, so anything other than a
 * ProductInfo throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuh;

import java.util.function.UnaryOperator;

public final class DurationReplacer implements UnaryOperator {
    public final int duration;

    public DurationReplacer(int duration) {
        super();
        this.duration = duration;
    }

    // Copies the info, replacing its duration unless the given one is not positive.
    @Override
    public final Object apply(Object it) {
        ProductInfo rewardInfo = ((ProductInfo) it);

        int adjustedDuration;
        // For example, with duration 0 or -5 an info holding 30 keeps 30, while duration 45 yields
        // 45.
        if (this.duration <= 0) {
            adjustedDuration = rewardInfo.duration;
        } else {
            adjustedDuration = this.duration;
        }
        zzuh request = rewardInfo.request;
        int version = rewardInfo.version;
        String name = rewardInfo.name;
        boolean enabled = rewardInfo.enabled;
        return new ProductInfo(name, version, request, adjustedDuration, enabled);
    }
}

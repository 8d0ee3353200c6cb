package unnamed;

import com.google.android.gms.internal.ads.zzuh;

/** An ad preload entry (name, version, its ad request, duration, enabled); DurationReplacer copies it. */
public final class ProductInfo {
    public final String name;
    public final int version;
    public final zzuh request;
    public final int duration;
    public final boolean enabled;

    public ProductInfo(String name, int version, zzuh request, int duration, boolean enabled) {
        this.name = name;
        this.version = version;
        this.request = request;
        this.duration = duration;
        this.enabled = enabled;
    }
}

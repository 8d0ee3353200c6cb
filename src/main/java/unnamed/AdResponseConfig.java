package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The configuration an ad response carries: the adapter class names to try in order and the ad
 * size, if it names one.
 */
public final class AdResponseConfig {
    public final List adapterClassNames;
    public final AdSizeInfo adSize;

    public AdResponseConfig(List adapterClassNames, AdSizeInfo adSize) {
        this.adapterClassNames = adapterClassNames == null ? Collections.emptyList() : adapterClassNames;
        this.adSize = adSize;
    }
}

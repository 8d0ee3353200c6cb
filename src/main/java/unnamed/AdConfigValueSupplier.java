/*
 * Turns the config's b string into a value whose form depends on kind. Kind 0 maps it to a b85 ad
 * type, kind 1 returns it lowercased after passing it to nq5.M, and any other kind returns a
 * HashSet holding that lowercased string.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;

public final class AdConfigValueSupplier implements dv7 {
    public final int kind;
    public final qi6 rawConfig;

    public AdConfigValueSupplier(qi6 config, int kind) {
        this.kind = kind;
        this.rawConfig = config;
    }

    @Override
    public final Object zzb() {
        // code starts as the kind, then in case 0 is reused for the number that the string match
        // yields.
        int code = this.kind;
        qi6 config = this.rawConfig;
        switch (code) {
            case 0:
                String type = config.b;
                // The string switch matches exactly and case-sensitively, so "banner" falls to
                // default and gives AD_INITIATER_UNSPECIFIED; a null b throws
                // NullPointerException. Example: "NATIVE" sets code 3, which returns AD_LOADER.
                switch (type) {
                    case "REWARDED":
                        code = 4;
                        break;
                    case "BANNER":
                        code = 1;
                        break;
                    case "INTERSTITIAL":
                        code = 5;
                        break;
                    case "NATIVE":
                        code = 3;
                        break;
                    default:
                        code = -1;
                }

                switch (code) {
                    case 1:
                        return b85.BANNER;
                    case 3:
                        return b85.AD_LOADER;
                    case 4:
                        return b85.REWARD_BASED_VIDEO_AD;
                    case 5:
                        return b85.INTERSTITIAL;
                    default:
                        return b85.AD_INITIATER_UNSPECIFIED;
                }
            case 1:
                // Locale.ROOT keeps the lowercasing independent of the device locale.
                type = config.b.toLowerCase(Locale.ROOT);
                nq5.M(type);
                return type;
            default:
                HashSet types = new HashSet();
                types.add(config.b.toLowerCase(Locale.ROOT));
                return types;
        }
    }
}

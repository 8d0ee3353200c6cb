/*
 * Serves two roles. The named constants keep a name in url and return it from toString, while
 * instances built from a kind code take url from the configured endpoint. buildUrl appends query
 * parameters to that url, and onResult hands the url to a UrlWriter.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

public final class UrlPrefix implements ResultCallback {
    // 0-3 mark the named constants below; other values hold a configured URL
    public final int kind;
    public String url;
    public static final UrlPrefix TINK_0 = new UrlPrefix("TINK", 0);
    public static final UrlPrefix CRUNCHY_0 = new UrlPrefix("CRUNCHY", 0);
    public static final UrlPrefix NO_PREFIX_0 = new UrlPrefix("NO_PREFIX", 0);
    public static final UrlPrefix SHA1_1 = new UrlPrefix("SHA1", 1);
    public static final UrlPrefix SHA224_1 = new UrlPrefix("SHA224", 1);
    public static final UrlPrefix SHA256_1 = new UrlPrefix("SHA256", 1);
    public static final UrlPrefix SHA384_1 = new UrlPrefix("SHA384", 1);
    public static final UrlPrefix SHA512_1 = new UrlPrefix("SHA512", 1);
    public static final UrlPrefix TINK_2 = new UrlPrefix("TINK", 2);
    public static final UrlPrefix CRUNCHY_2 = new UrlPrefix("CRUNCHY", 2);
    public static final UrlPrefix LEGACY_2 = new UrlPrefix("LEGACY", 2);
    public static final UrlPrefix NO_PREFIX_2 = new UrlPrefix("NO_PREFIX", 2);
    public static final UrlPrefix TINK_3 = new UrlPrefix("TINK", 3);
    public static final UrlPrefix CRUNCHY_3 = new UrlPrefix("CRUNCHY", 3);
    public static final UrlPrefix NO_PREFIX_3 = new UrlPrefix("NO_PREFIX", 3);

    public UrlPrefix(String str, int i) {
        this.kind = i;
        this.url = str;
    }

    /**
     * Kind 5 leaves url null, and every other code reads ConfigSource.endpoint once here. Later
     * endpoint changes therefore do not reach an existing instance.
     */
    public UrlPrefix(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                return;
            default:
                this.url = (String) ConfigSource.endpoint.get();
                return;
        }
    }

    /**
     * Each key and value is cast to String and appended as an encoded query parameter in the map's
     * iteration order. An empty map just rebuilds the parsed url with no parameters added.
     */
    public final String buildUrl(Map map) {
        Uri.Builder buildUpon = Uri.parse(this.url).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return buildUpon.build().toString();
    }

    @Override
    public final String toString() {
        // Kinds 0 to 3 return the stored name or url. Other kinds fall back to Object.toString,
        // which prints the class name and hash code instead of the url.
        switch (this.kind) {
            case 0:
                return this.url;
            case 1:
                return this.url;
            case 2:
                return this.url;
            case 3:
                return this.url;
            default:
                return super.toString();
        }
    }

    @Override
    public final void onResult(Object obj) {
        ((UrlWriter) obj).writeUrl(this.url);
    }
}

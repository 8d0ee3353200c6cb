/*
 * Converts one object into another and may fail with either declared ad-library exception or a
 * JSONException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzefo;
import com.google.android.gms.internal.ads.zzfmq;

import org.json.JSONException;

public interface Transformer {
    Object transform(Object input) throws zzefo, zzfmq, JSONException;
}

/*
 * Adapter whose zza casts the expression to zzbdv, then forwards its stored zzait schema, not the
 * expression, together with the output map to the wrapped zzafz.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafz;
import com.google.android.gms.internal.ads.zzait;
import com.google.android.gms.internal.ads.zzbdv;

import java.util.Map;

public final class ParamEncoder implements zzafz {
    public final zzait schema;
    public final zzafz encoder;

    public ParamEncoder(zzait paramSchema, zzafz listener) {
        this.schema = paramSchema;
        this.encoder = listener;
    }

    @Override
    public final void zza(Object expression, Map output) {
        zzbdv ref = (zzbdv) expression;
        // Delegate to encoder
        encoder.zza(schema, output);
    }
}

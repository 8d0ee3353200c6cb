/*
 * Interface extending fw7 for a source driven by an sn7 spec; it declares four abstract methods,
 * two of which throw checked exceptions, and one default method.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzhm;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzhx;
import com.google.android.gms.internal.ads.zzii;
import com.google.android.gms.internal.ads.zzil;
import com.google.android.gms.internal.ads.zzir;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource2 extends fw7 {
    long d(sn7 spec) throws zzat, zzhx, UnsupportedEncodingException;

    Uri zzc();

    void zzd() throws zzhm, zzhs, zzii, zzil, zzir;

    /**
     * The default returns an immutable empty map, never null, so implementers with no entries need
     * not override it.
     */
    default Map zzj() {
        return Collections.emptyMap();
    }

    void j(vv7 listener);
}

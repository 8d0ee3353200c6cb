/*
 * Writes fixed identifiers into a Bundle passed to accept. The constructor captures the values,
 * and each accept call copies them into whatever Bundle it receives.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWriter implements ValueConsumer {
    public final String originId;
    public final String secondKey;
    public final String thirdKey;
    public final String firstKey;
    public final Long timeout;

    public BundleWriter(String firstKey, String secondKey, String thirdKey, String originId, Long timeout) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.originId = originId;
        this.timeout = timeout;
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a Bundle fails here with ClassCastException.
        Bundle bundle = (Bundle) obj;
        SharedUtils.putBundleString("", bundle, this.firstKey);
        SharedUtils.putBundleString("", bundle, this.secondKey);
        SharedUtils.putBundleString("", bundle, this.thirdKey);
        SharedUtils.putBundleString("apm_id_origin", bundle, this.originId);
        Long l = this.timeout;
        // A null timeout writes no sai_timeout entry at all, rather than a default value.
        if (l != null) {
            bundle.putLong("sai_timeout", l.longValue());
        }
    }
}

/*
 * Stateless shared callback: zza casts its argument to JSONObject, so any other type throws
 * ClassCastException, and does nothing more.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonCallback implements jl6 {
    public static final JsonCallback INSTANCE = new JsonCallback();

    @Override
    public final void zza(Object obj) {
        JSONObject json = (JSONObject) obj;
    }
}

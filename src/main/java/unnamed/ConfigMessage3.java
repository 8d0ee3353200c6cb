/*
 * Kind-18 message with five fields, filled from an encoded string in the constructor and turned
 * back into a map keyed 0 to 4 by getState.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigMessage3 extends AbstractThemeHelper {
    public String label;
    public long duration;
    public String source;
    public String target;
    public String note;

    public ConfigMessage3(final String encoded) {
        super(18);
        // Every string field starts as "E" and duration as -1, so a null decode result or a
        // missing key leaves these defaults in place.
        label = "E";
        duration = -1L;
        source = "E";
        target = "E";
        note = "E";
        final HashMap decode;
        // Each key is checked on its own, so a map holding only keys 0 and 3 fills label and
        // target and keeps the other defaults.
        if ((decode = decodeHashMap(encoded)) != null) {
            label = ((decode.get(0) == null) ? "E" : (String)decode.get(0));
            duration = ((decode.get(1) == null) ? -1L : (long)decode.get(1));
            source = ((decode.get(2) == null) ? "E" : (String)decode.get(2));
            target = ((decode.get(3) == null) ? "E" : (String)decode.get(3));
            note = ((decode.get(4) == null) ? "E" : ((String)decode.get(4)));
        }
    }

    // A kind-18 message has no single value and nothing to offset.
    @Override
    public final Object getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void applyOffset(Object target, float mapTo, float itemWidth) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final HashMap getState() {
        // Keys match the constructor's reads: 0 label, 1 duration, 2 source, 3 target, 4 note;
        // duration is boxed to a Long, and put order does not matter in a HashMap.
        final HashMap<Integer, Object> hashMap = new HashMap<Integer, Object>();
        hashMap.put(0, this.label);
        hashMap.put(4, this.note);
        hashMap.put(3, this.target);
        hashMap.put(2, this.source);
        hashMap.put(1, this.duration);
        return hashMap;
    }
}

/*
 * Wraps a `SerializedKey`, exposing its type URL and output prefix type as parameters, its ID
 * requirement, and the output prefix bytes that follow from these. `toKeyData` picks the prefix by
 * output type. RAW gives an empty prefix, TINK uses the Tink prefix built from the ID, LEGACY and
 * CRUNCHY share the legacy prefix, and any other type triggers a security message.
 */
package unnamed;

public final class KeyFormatFactory extends Log2
{
    public final SerializedKey key;
    
    public KeyFormatFactory(final SerializedKey key) {
        super(0);
        this.key = key;
    }
    
    @Override
    public final KeyParameters getParameters() {
        final SerializedKey key = this.key;
        // Parameters carry only the type URL and prefix type, not the key material.
        return new SerializedParameters((String)key.typeUrl, (PrefixKind)key.outputPrefixType);
    }
    
    @Override
    public final Integer getIdRequirement() {
        return (Integer)this.key.idRequirement;
    }
    
    public final BytesValue toKeyData() {
        final SerializedKey key = this.key;
        final PrefixKind prefixKind = (PrefixKind)key.outputPrefixType;
        final Integer n = (Integer)key.idRequirement;
        // RAW ignores the ID, so a null ID is fine here.
        if (prefixKind == PrefixKind.RAW) {
            return BytesValue.of(new byte[0]);
        }
        if (prefixKind == PrefixKind.TINK) {
            // TINK and LEGACY/CRUNCHY both build their prefix from the ID, so these types need a
            // non-null requirement.
            return PrefixBytes.tinkPrefix(n);
        }
        if (prefixKind == PrefixKind.LEGACY || prefixKind == PrefixKind.CRUNCHY) {
            return PrefixBytes.legacyPrefix(n);
        }
        MultiTaskHandler.throwSecurityMessage("Unknown output prefix type");
        return null;
    }
}

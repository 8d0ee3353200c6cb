package unnamed;

/**
 * An AES-GCM-SIV key: its parameters, key material, output prefix and id (null when the
 * parameters need none).
 */
public final class SivKey {
    public final SivParameters parameters;
    public final SecretKeyBytes keyBytes;
    public final ByteArrayView outputPrefix;
    public final Integer idRequirement;

    public SivKey(SivParameters parameters, SecretKeyBytes keyBytes, ByteArrayView outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}

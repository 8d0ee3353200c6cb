/*
 * Builds three shared AES-EAX registration objects once, when the class is initialised: a
 * primitive binding with its key creator, a key-format descriptor tied to the Tink AesEaxKey type
 * URL, and a wrapper registration, with the AES-EAX proto class registered before the format
 * descriptor is made.
 */
package unnamed;

public abstract class TinkAesEaxRegistry {
    public static final KeyFormatDescriptor aesEaxKeyFormat;
    public static final PrimitiveBinding aesEaxKeyManager;
    public static final WrapperRegistration aesEaxPrimitiveWrapper;

    static {
        aesEaxKeyManager = new PrimitiveBinding(AesEaxPrimitive.class, AesEaxKeyType.class, new KeyCreator(11, (byte) 0));
        int minSize = AesEaxProto.version;
        GeneratedMessageBase.ensureRegistered(AesEaxProto.class);
        aesEaxKeyFormat = new KeyFormatDescriptor(3, AesEaxKeyType.class, "type.googleapis.com/google.crypto.tink.AesEaxKey");
        aesEaxPrimitiveWrapper = new WrapperRegistration(8);
    }
}

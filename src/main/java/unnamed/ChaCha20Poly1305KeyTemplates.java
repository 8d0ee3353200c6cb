/*
 * The static initializer builds, in order, a key-type registration, a raw template and a key
 * template for the ChaCha20-Poly1305 key type URL, and registers the constants class with
 * ClassRegistry in between.
 */
package unnamed;

public abstract class ChaCha20Poly1305KeyTemplates {
    public static final PrimitiveConstructor keyTypeRegistration;
    public static final RawTemplate rawKeyTemplate;
    public static final TemplateSpec keyTemplate;

    static {
        // Pairs the key-format and key proto classes with the creator used for this key type.
        PrimitiveConstructor keyTypeRegistration2 = new PrimitiveConstructor(KeyFormatProto.class, KeyProto.class, new KeyCreator(17));
        keyTypeRegistration = keyTypeRegistration2;
        rawKeyTemplate = new RawTemplate(11);
        int version = ChaCha20Poly1305Constants.version;
        ClassRegistry.register(ChaCha20Poly1305Constants.class);
        keyTemplate = new TemplateSpec(3, KeyProto.class, "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    }
}

/*
 * Static setup of the XChaCha20-Poly1305 AEAD entries. It binds AeadKey to AeadPrimitive, forces
 * RegistryBootstrap to initialize, and then builds the key-type entry under its type URL, the key
 * manager and the key format factory.
 */
package unnamed;

public abstract class XChaCha20Poly1305Config {
    public static final KeyPrimitiveBinding primitiveWrapper;
    public static final XChaChaKeyManager keyManager;
    public static final KeyFormatFactory keyFormatFactory;

    public static final KeyTypeEntry keyTemplate;

    static {
        primitiveWrapper = new KeyPrimitiveBinding(AeadKey.class, AeadPrimitive.class, new PrimitiveFactory(5));
        // reading the field forces the class to be initialized
        int initToken = RegistryBootstrap.initToken;
        // Bootstrap initialization finishes here, before the key entry, manager and factory are
        // constructed.
        ClassInit.ensureInitialized(RegistryBootstrap.class);
        keyTemplate = new KeyTypeEntry(3, AeadPrimitive.class,
                "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyManager = new XChaChaKeyManager();
        keyFormatFactory = new KeyFormatFactory(15);
    }
}

/*
 * Builds, once at class load, the static objects that bind SivParameters to SivKey and describe
 * the AES-GCM-SIV key type by its type URL. It also registers KeyManagerHolder with ClassRegistry.
 */
package unnamed;

public abstract class TinkRegistrations {
    public static final KeyClassBinding keyBinding;
    public static final RegistryConfig registryConfig;
    public static final KeyTypeRegistry keyTypeRegistry;
    public static final KeyTypeEntry aesGcmSivKeyType;

    static {
        Class<SivParameters> parametersClass = SivParameters.class;
        Class<SivKey> keyClass = SivKey.class;
        KeyBindingCallback callback = new KeyBindingCallback(15);
        keyBinding = new KeyClassBinding(parametersClass, keyClass, callback);
        registryConfig = new RegistryConfig(10);
        keyTypeRegistry = new KeyTypeRegistry();
        // Reading a static field of KeyManagerHolder initializes that class, unless the field is a
        // constant, before ClassRegistry.register receives it.
        int i = KeyManagerHolder.initMarker;
        ClassRegistry.register(KeyManagerHolder.class);
        aesGcmSivKeyType = new KeyTypeEntry(3, SivKey.class, "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
    }
}

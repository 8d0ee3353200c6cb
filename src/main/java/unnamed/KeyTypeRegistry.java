/*
 * Constants for the AES-CTR-HMAC AEAD key type, created when the class loads. They are a binding
 * from `CtrHmacKey` to `AeadPrimitive`, a legacy key manager for the type URL, a serializer, a
 * parameters parser and key version 2.
 */
package unnamed;

public abstract class KeyTypeRegistry
{
    public static final KeyPrimitiveBinding KEY_MANAGER_REGISTRY;
    public static final LegacyKeyManager AEAD_KEY_TEMPLATE;
    public static final CtrHmacKeySerializer KEY_SERIALIZER;
    public static final ParametersParser PARAMETERS_PARSER;
    public static final int KEY_VERSION;
    
    static {
        KEY_MANAGER_REGISTRY = new KeyPrimitiveBinding(CtrHmacKey.class, AeadPrimitive.class, new PrimitiveCreator(8));
        final int fieldNumber = TeamSettingsProto.FIELD_NUMBER;
        // Loading this class also registers the default `TeamSettingsProto` instance.
        GeneratedMessageBase.registerDefault(TeamSettingsProto.class);
        AEAD_KEY_TEMPLATE = new LegacyKeyManager(3, AeadPrimitive.class, "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        KEY_SERIALIZER = new CtrHmacKeySerializer();
        PARAMETERS_PARSER = new ParametersParser(7);
        KEY_VERSION = 2;
    }
}

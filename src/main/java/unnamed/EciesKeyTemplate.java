/*
 * Builds Tink key templates for ECIES with AEAD and HKDF. Each template combines a NIST P-256
 * curve, SHA-256, a salt, a DEM template and a point format into a key format. The serialized key
 * format is wrapped with the private-key type URL and an output prefix type. The static
 * initializer calls createTemplate three times with an empty salt and keeps only the uncompressed,
 * standard-DEM result in template.
 */
package unnamed;

/**
 * Key templates for Ecies.
 */
public abstract class EciesKeyTemplate {
    /**
     * The uncompressed-point, standard-DEM template with output prefix type 3.
     */
    public static final KeyTemplateProto template;

    static {
        byte[] salt = new byte[0];
        KeyTemplateProto eciesAesGcmHkdfDemTemplate =
                DemTemplates.standard;
        template = createTemplate(
                PointFormat.UNCOMPRESSED, eciesAesGcmHkdfDemTemplate, 3, salt);
        createTemplate(PointFormat.COMPRESSED, eciesAesGcmHkdfDemTemplate, 5, salt);
        createTemplate(
                PointFormat.UNCOMPRESSED, DemTemplates.alternative, 3, salt);
    }

    public static KeyTemplateProto createTemplate(
            PointFormat pointFormat,
            KeyTemplateProto demTemplate,
            int signatureType,
            byte[] salt) {
        ProtoBuilder builder = EciesKeyFormat.newBuilder();
        ProtoBuilder kemParamsBuilder = KemParams.newBuilder();
        // Each setter follows copyOnWrite so that the builder's instance may be changed; the same
        // pairing comes before every set call below.
        kemParamsBuilder.copyOnWrite();
        KemParams.setCurveType((KemParams) kemParamsBuilder.instance, CurveType.NIST_P256);
        kemParamsBuilder.copyOnWrite();
        KemParams.setHashType((KemParams) kemParamsBuilder.instance, HashFunction.SHA256);
        // The salt is copied from the whole array, so an empty array gives an empty salt.
        LiteralByteSequence saltBytes = ByteSequence.copyFrom(salt, 0, salt.length);
        kemParamsBuilder.copyOnWrite();
        KemParams.setSalt((KemParams) kemParamsBuilder.instance, saltBytes);
        KemParams eciesCurveParams = (KemParams) kemParamsBuilder.build();

        ProtoBuilder demParamsBuilder = DemParams.newBuilder();
        demParamsBuilder.copyOnWrite();
        DemParams.setDemTemplate((DemParams) demParamsBuilder.instance, demTemplate);
        DemParams eciesAeadDemParams = (DemParams) demParamsBuilder.build();

        ProtoBuilder paramsBuilder = EciesParams.newBuilder();
        paramsBuilder.copyOnWrite();
        EciesParams.setKemParams((EciesParams) paramsBuilder.instance, eciesCurveParams);
        paramsBuilder.copyOnWrite();
        EciesParams.setDemParams((EciesParams) paramsBuilder.instance, eciesAeadDemParams);
        paramsBuilder.copyOnWrite();
        EciesParams.setPointFormat((EciesParams) paramsBuilder.instance, pointFormat);
        EciesParams params = (EciesParams) paramsBuilder.build();

        builder.copyOnWrite();
        EciesKeyFormat.setParams((EciesKeyFormat) builder.instance, params);
        ProtoMessage eciesPrivateKey = (EciesKeyFormat) builder.build();

        KeyTemplateBuilder formatBuilder = KeyTemplateProto.newBuilder();
        PrimitiveConstructor EciesAeadHkdfPrivateKeyManager = EciesKeyManagers.instance;
        formatBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
        // The argument named signatureType becomes the template's output prefix type.
        formatBuilder.setOutputPrefixType(signatureType);
        // The nested key format is stored as serialized bytes, not as a message.
        formatBuilder.setValue(eciesPrivateKey.toByteSequence());
        return (KeyTemplateProto) formatBuilder.build();
    }
}

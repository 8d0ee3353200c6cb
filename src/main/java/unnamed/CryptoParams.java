/*
 * Builds a fixed set of key templates once, when the class loads, and publishes them as static
 * constants. Seven KeyTemplate values come from ClickTask builders, three RsaKeyTemplate values
 * from RsaKeyBuilder, and two HpkeTemplate values from HpkeKeyBuilder. Each build runs in its own
 * try block. A failure is logged and leaves that constant null, so one bad template does not stop
 * the others or fail the class. Readers of any constant must therefore allow for null.
 */
package unnamed;

import java.math.BigInteger;

public abstract class CryptoParams {
    
    /**
     * Each KeyTemplate constant is one combination of key format, curve, encoding and prefix type,
     * and is null if its build threw.
     */
    public static final KeyTemplate keyTemplateA;
    
    public static final KeyTemplate keyTemplateB;
    
    public static final KeyTemplate keyTemplateC;
    
    public static final KeyTemplate keyTemplateD;
    
    public static final KeyTemplate keyTemplateE;
    
    public static final KeyTemplate keyTemplateF;
    
    public static final KeyTemplate keyTemplateG;
    
    /**
     * The three RSA constants differ only in hash type, modulus size and exponent type; all use
     * RsaKeyTemplate.defaultExponent.
     */
    public static final RsaKeyTemplate rsaKeyTemplateH;
    
    public static final RsaKeyTemplate rsaKeyTemplateI;
    
    public static final RsaKeyTemplate rsaKeyTemplateJ;
    
    /**
     * The two HPKE constants pair hash type, salt length and modulus size: K uses STANDARD/32/3072
     * and L uses STRONG/64/4096.
     */
    public static final HpkeTemplate hpkeTemplateK;
    
    public static final HpkeTemplate hpkeTemplateL;

    static {
        // Locals hold each result so that every static final field is assigned exactly once, after
        // its try/catch. Assigning the final field inside both the try and the catch would not
        // satisfy Java's definite-assignment rules.
        KeyTemplate templateA;
        KeyTemplate templateB;
        KeyTemplate templateC;
        KeyTemplate templateD;
        KeyTemplate templateE;
        KeyTemplate templateF;
        KeyTemplate templateG;
        RsaKeyTemplate rsaTemplateH;
        RsaKeyTemplate rsaTemplateI;
        RsaKeyTemplate rsaTemplateJ;
        HpkeTemplate hpkeTemplateK0;
        HpkeTemplate hpkeTemplateL0;
        try {
            // Each template gets a fresh builder, so settings from one block cannot carry over
            // into the next.
            ClickTask builder = new ClickTask(10);
            builder.keyFormat = KeyFormat.STANDARD;
            builder.curve = CurveSpec.SMALL;
            builder.encoding = EncodingType.DEFAULT;
            builder.prefixType = OutputPrefixType.DEFAULT;
            templateA = builder.build();
        } catch (Exception e) {
            // Logging and falling back to null keeps the exception inside the static block. Left
            // to escape, it would surface as an ExceptionInInitializerError and make the whole
            // class unusable.
            ErrorLogger.logError(e);
            templateA = null;
        }
        keyTemplateA = templateA;
        try {
            ClickTask builder = new ClickTask(10);
            builder.keyFormat = KeyFormat.STANDARD;
            builder.curve = CurveSpec.SMALL;
            builder.encoding = EncodingType.DEFAULT;
            builder.prefixType = OutputPrefixType.ALTERNATE;
            builder.build();
        } catch (Exception e2) {
            ErrorLogger.logError(e2);
        }
        try {
            ClickTask builder = new ClickTask(10);
            // Template B moves to EXTENDED format with the MEDIUM curve; C, below, uses EXTENDED
            // with LARGE.
            builder.keyFormat = KeyFormat.EXTENDED;
            builder.curve = CurveSpec.MEDIUM;
            builder.encoding = EncodingType.DEFAULT;
            builder.prefixType = OutputPrefixType.DEFAULT;
            templateB = builder.build();
        } catch (Exception e3) {
            ErrorLogger.logError(e3);
            templateB = null;
        }
        keyTemplateB = templateB;
        try {
            ClickTask builder = new ClickTask(10);
            builder.keyFormat = KeyFormat.EXTENDED;
            builder.curve = CurveSpec.LARGE;
            builder.encoding = EncodingType.DEFAULT;
            builder.prefixType = OutputPrefixType.DEFAULT;
            templateC = builder.build();
        } catch (Exception e4) {
            ErrorLogger.logError(e4);
            templateC = null;
        }
        keyTemplateC = templateC;
        try {
            ClickTask builder = new ClickTask(10);
            // Template D matches A except for ALTERNATE encoding. The setters run in a different
            // order here, but only the values in place when build() is called matter.
            builder.encoding = EncodingType.ALTERNATE;
            builder.curve = CurveSpec.SMALL;
            builder.keyFormat = KeyFormat.STANDARD;
            builder.prefixType = OutputPrefixType.DEFAULT;
            templateD = builder.build();
        } catch (Exception e5) {
            ErrorLogger.logError(e5);
            templateD = null;
        }
        keyTemplateD = templateD;
        try {
            ClickTask builder = new ClickTask(10);
            builder.encoding = EncodingType.ALTERNATE;
            builder.curve = CurveSpec.MEDIUM;
            builder.keyFormat = KeyFormat.EXTENDED;
            builder.prefixType = OutputPrefixType.DEFAULT;
            templateE = builder.build();
        } catch (Exception e6) {
            ErrorLogger.logError(e6);
            templateE = null;
        }
        keyTemplateE = templateE;
        try {
            ClickTask builder = new ClickTask(10);
            // Template F is D with the ALTERNATE prefix type.
            builder.encoding = EncodingType.ALTERNATE;
            builder.curve = CurveSpec.SMALL;
            builder.keyFormat = KeyFormat.STANDARD;
            builder.prefixType = OutputPrefixType.ALTERNATE;
            templateF = builder.build();
        } catch (Exception e7) {
            ErrorLogger.logError(e7);
            templateF = null;
        }
        keyTemplateF = templateF;
        try {
            ClickTask builder = new ClickTask(10);
            // Template G is C with ALTERNATE encoding.
            builder.keyFormat = KeyFormat.EXTENDED;
            builder.curve = CurveSpec.LARGE;
            builder.encoding = EncodingType.ALTERNATE;
            builder.prefixType = OutputPrefixType.DEFAULT;
            templateG = builder.build();
        } catch (Exception e8) {
            ErrorLogger.logError(e8);
            templateG = null;
        }
        keyTemplateG = templateG;
        try {
            // Template H: STANDARD hash, modulus size 3072, default exponent and DEFAULT exponent
            // type.
            RsaKeyBuilder rsaBuilder = new RsaKeyBuilder();
            rsaBuilder.hashType = RsaHashType.STANDARD;
            rsaBuilder.setModulusSize(3072);
            BigInteger exponent = RsaKeyTemplate.defaultExponent;
            rsaBuilder.publicExponent = exponent;
            rsaBuilder.exponentType = RsaPublicExponent.DEFAULT;
            rsaTemplateH = rsaBuilder.build();
        } catch (Exception e9) {
            ErrorLogger.logError(e9);
            rsaTemplateH = null;
        }
        rsaKeyTemplateH = rsaTemplateH;
        try {
            RsaKeyBuilder rsaBuilder = new RsaKeyBuilder();
            rsaBuilder.hashType = RsaHashType.STANDARD;
            rsaBuilder.setModulusSize(3072);
            BigInteger exponent = RsaKeyTemplate.defaultExponent;
            rsaBuilder.publicExponent = exponent;
            rsaBuilder.exponentType = RsaPublicExponent.ALTERNATE;
            rsaTemplateI = rsaBuilder.build();
        } catch (Exception e10) {
            ErrorLogger.logError(e10);
            rsaTemplateI = null;
        }
        rsaKeyTemplateI = rsaTemplateI;
        try {
            RsaKeyBuilder rsaBuilder = new RsaKeyBuilder();
            // Template J raises both the hash type (STRONG) and the modulus size (4096).
            rsaBuilder.hashType = RsaHashType.STRONG;
            rsaBuilder.setModulusSize(4096);
            BigInteger exponent = RsaKeyTemplate.defaultExponent;
            rsaBuilder.publicExponent = exponent;
            rsaBuilder.exponentType = RsaPublicExponent.DEFAULT;
            rsaTemplateJ = rsaBuilder.build();
        } catch (Exception e11) {
            ErrorLogger.logError(e11);
            rsaTemplateJ = null;
        }
        rsaKeyTemplateJ = rsaTemplateJ;
        try {
            HpkeKeyBuilder hpkeBuilder = new HpkeKeyBuilder();
            // The chained assignment gives the main and auxiliary hash fields the same value.
            hpkeBuilder.auxHashType = hpkeBuilder.hashType = HpkeConstants.STANDARD;
            hpkeBuilder.setSaltLength(32);
            hpkeBuilder.setModulusSize(3072);
            hpkeBuilder.publicExponent = HpkeTemplate.defaultExponent;
            hpkeBuilder.aeadType = AeadType.DEFAULT;
            hpkeTemplateK0 = hpkeBuilder.build();
        } catch (Exception e12) {
            ErrorLogger.logError(e12);
            hpkeTemplateK0 = null;
        }
        hpkeTemplateK = hpkeTemplateK0;
        try {
            HpkeKeyBuilder hpkeBuilder = new HpkeKeyBuilder();
            hpkeBuilder.auxHashType = hpkeBuilder.hashType = HpkeConstants.STRONG;
            hpkeBuilder.setSaltLength(64);
            hpkeBuilder.setModulusSize(4096);
            hpkeBuilder.publicExponent = HpkeTemplate.defaultExponent;
            hpkeBuilder.aeadType = AeadType.DEFAULT;
            hpkeTemplateL0 = hpkeBuilder.build();
        } catch (Exception e13) {
            ErrorLogger.logError(e13);
            hpkeTemplateL0 = null;
        }
        hpkeTemplateL = hpkeTemplateL0;
    }
}

/*
 * Named compression-mode constants, each holding only its name, which toString returns; equals is
 * not overridden, so instances compare by identity.
 */
package unnamed;

public final class CompressionType
{
    public static final CompressionType COMPRESSED = new CompressionType("COMPRESSED");
    public static final CompressionType UNCOMPRESSED = new CompressionType("UNCOMPRESSED");
    public static final CompressionType LEGACY_UNCOMPRESSED = new CompressionType("LEGACY_UNCOMPRESSED");
    public final String name;
    
    public CompressionType(final String name) {
        this.name = name;
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
}

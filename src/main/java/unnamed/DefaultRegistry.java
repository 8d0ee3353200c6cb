/*
 * Holds one shared HmacKdfAdapter, built at class load from KeyTemplates.template.
 */
package unnamed;

public final class DefaultRegistry {
    public static final HmacKdfAdapter instance;

    static {
        Keyset keyset = KeyTemplates.template;
        instance = new HmacKdfAdapter(keyset, 6);
    }
}

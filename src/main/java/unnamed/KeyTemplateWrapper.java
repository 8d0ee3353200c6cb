/*
 * Compares key templates by value over the ProfileManager's three fields, read as on5 tertiary,
 * String secondary and gs4 primary. equals and hashCode use the same three fields, so they stay
 * consistent; toString leaves out primary. a() is true when tertiary differs from on5.e, and a
 * field of another type throws ClassCastException.
 */
package unnamed;

import java.util.Objects;

public final class KeyTemplateWrapper extends zk5 {

    public final ProfileManager keyTemplate;

    public KeyTemplateWrapper(ProfileManager keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    @Override
    public final boolean a() {
        return !((on5) this.keyTemplate.tertiary).equals(on5.e);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyTemplateWrapper)) {
            return false;
        }
        ProfileManager otherTemplate = ((KeyTemplateWrapper) other).keyTemplate;
        return ((on5) this.keyTemplate.tertiary).equals((on5) otherTemplate.tertiary) && ((String) this.keyTemplate.secondary).equals((String) otherTemplate.secondary) && ((gs4) this.keyTemplate.primary).equals((gs4) otherTemplate.primary);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] { (String) this.keyTemplate.secondary, (gs4) this.keyTemplate.primary, (on5) this.keyTemplate.tertiary});
    }

    @Override
    public final String toString() {
        return "(typeUrl=" + ((String) this.keyTemplate.secondary) + ", outputPrefixType=" + ((on5) this.keyTemplate.tertiary) + ")";
    }
}

/*
 * Immutable key made of a name, two ze8 references and two ints. equals and hashCode cover all
 * five fields, so equal keys hash alike.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Preconditions;

public final class ResourceKey {

    public final String name;
    public final ze8 primaryRef;
    public final ze8 secondaryRef;
    public final int major;
    public final int minor;

    public ResourceKey(String style, ze8 textKey, ze8 targetStrings, int type, int amplifier) {
        // At most one of major and minor may be non-zero: (0, 3) and (2, 0) pass, while (2, 3)
        // throws IllegalArgumentException.
        boolean maybe = type == 0 || amplifier == 0;
        Preconditions.checkArgument(maybe);

        maybe = !TextUtils.isEmpty(style);
        Preconditions.checkArgument(maybe);
        this.name = style;
        this.primaryRef = textKey;
        // Throws NullPointerException for a null secondaryRef; primaryRef is not checked, although
        // equals and hashCode dereference it.
        targetStrings.getClass();
        this.secondaryRef = targetStrings;
        this.major = type;
        this.minor = amplifier;
    }

    @Override
    public final boolean equals(Object trackIndex) {
        if (this == trackIndex) {
            return true;
        } else if (trackIndex != null && this.getClass() == trackIndex.getClass()) {
            ResourceKey other = (ResourceKey) trackIndex;
            return this.major == other.major && this.minor == other.minor && this.name.equals(other.name) && this.primaryRef.equals(other.primaryRef) && this.secondaryRef.equals(other.secondaryRef);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int major = this.major;
        int minor = this.minor;
        // Expands to the usual multiply-by-31 chain seeded with 17 (17 * 31 = 527) over major,
        // minor, name, primaryRef and secondaryRef, in that order.
        return this.secondaryRef.hashCode() + (this.primaryRef.hashCode() + (this.name.hashCode() + ((major + 527) * 31 + minor) * 31) * 31) * 31;
    }
}

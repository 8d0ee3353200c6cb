/*
 * Describes a callable reference of arity 2 by its bound receiver, owning class, name and
 * signature, with value equality over those fields plus flag and flags. hashCode mixes the same
 * fields, so equal adapters hash alike, and toString delegates to Kotlin's
 * Reflection.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class ReferenceAdapter implements FunctionBase, Serializable {
    public final int flags;

    @Override
    public final int getArity() {
        return 2;
    }

    public ReferenceAdapter(Object receiver, Class declaringClass, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = declaringClass;
        this.name = name;
        this.signature = signature;
        this.flag = false;
        // Stores flags shifted right one bit, so a passed 5 is kept as 2, and the lowest bit never
        // takes part in equals or hashCode.
        this.flags = flags >> 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        boolean b = false;
        if (other instanceof ReferenceAdapter) {
            ReferenceAdapter that = (ReferenceAdapter) other;

            // receiver is compared null-safely with Intrinsics.areEqual, and owner, name and
            // signature with equals; arity is not compared because it is always 2.
            if (this.flag == that.flag && this.flags == that.flags && Intrinsics.areEqual(this.receiver, that.receiver) && this.owner.equals(that.owner) && this.name.equals(that.name) && this.signature.equals(that.signature)) {
                b = true;
            }

            return b;
        }

        return b;
    }

    @Override
    public final int hashCode() {
        Object self = this.receiver;
        int hash = (self == null ? 0 : self.hashCode()) * 31;

        // The constant 2 mixed in matches getArity, and flag adds 1231 or 1237 as Boolean.hashCode
        // does.
        return ((p72.i(p72.i((this.owner.hashCode() + hash) * 31, 31, this.name), 31, this.signature) + (this.flag ? 1231 : 1237)) * 31 + 2) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }

    public final boolean flag;

    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;
}

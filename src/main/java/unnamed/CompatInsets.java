/*
 * Immutable left, top, right and bottom insets held as plain ints, convertible to and from the
 * platform Insets type. The factory of returns the shared NONE for all-zero edges, and max, min
 * and fromPlatform all build through it, so those paths never allocate a new zero value; the
 * public constructor still can. equals and hashCode compare every edge, so value comparison works
 * however an instance was made.
 */
package unnamed;

import android.graphics.Insets;

public final class CompatInsets {
    public static final CompatInsets NONE = new CompatInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Edge-wise maximum, e.g. (1,0,5,2) and (3,4,0,2) give (3,4,5,2).
     */
    public static CompatInsets max(CompatInsets a, CompatInsets b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static CompatInsets min(CompatInsets a, CompatInsets b) {
        return of(Math.min(a.left, b.left), Math.min(a.top, b.top), Math.min(a.right, b.right), Math.min(a.bottom, b.bottom));
    }

    public static CompatInsets fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static CompatInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new CompatInsets(left, top, right, bottom);
    }

    public final Insets toPlatform() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class; since the class is final, this matches an instanceof check
        // apart from null.
        if (obj == null || CompatInsets.class != obj.getClass()) {
            return false;
        }
        CompatInsets compatInsets = (CompatInsets) obj;
        return this.bottom == compatInsets.bottom && this.left == compatInsets.left && this.right == compatInsets.right && this.top == compatInsets.top;
    }

    @Override
    public final int hashCode() {
        // For (1,2,3,4): ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }
}

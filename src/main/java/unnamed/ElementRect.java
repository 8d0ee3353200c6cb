/*
 * Value object with four int edges and a float ratio, giving field-by-field equality, a matching
 * hash and a labelled toString.
 */
package unnamed;

public final class ElementRect extends IteratorUtils
{
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final float ratio;
    
    public ElementRect(final int left, final int top, final int right, final int bottom, final float ratio) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.ratio = ratio;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ElementRect) {
            final ElementRect elementRect;
            // Only another ElementRect can be equal, and only when all four edges and the ratio
            // match, the ratio compared with float ==.
            if (this.left == (elementRect = (ElementRect)o).left && this.top == elementRect.top && this.right == elementRect.right && this.bottom == elementRect.bottom && this.ratio == elementRect.ratio) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31: edges 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810,
        // then 31810*31 + Float.hashCode(ratio); int overflow wraps silently.
        return (((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom) * 31 + Float.hashCode(this.ratio);
    }
    
    @Override
    public final String toString() {
        final Integer left = this.left;
        final Integer top = this.top;
        final Integer right = this.right;
        final Integer bottom = this.bottom;
        final Float ratio = this.ratio;
        final Object[] array = new Object[5];
        array[0] = left;
        array[1] = top;
        array[2] = right;
        array[3] = bottom;
        array[4] = ratio;
        String[] elements;
        // The label string is a constant, so the split branch always runs and yields five labels,
        // a to e, matched by index to the five values in the array.
        if ("a;b;c;d;e".length() == 0) {
            elements = new String[0];
        }
        else {
            elements = "a;b;c;d;e".split(";");
        }
        final Class<ElementRect> clazz = ElementRect.class;
        final StringBuilder sb = new StringBuilder();
        sb.append(clazz.getSimpleName()).append("[");
        // A comma goes after every pair but the last, giving for example ElementRect[a=1, b=2,
        // c=3, d=4, e=0.5].
        for (int i = 0; i < elements.length; ++i) {
            sb.append(elements[i]);
            sb.append("=");
            sb.append(array[i]);
            if (i != elements.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}

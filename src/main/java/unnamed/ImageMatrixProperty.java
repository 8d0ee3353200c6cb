/*
 * Animatable property that reads and writes an ImageView's image matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {

   public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(Object object) {
        // Copies into one reused Matrix, so each get overwrites the object returned by the
        // previous call; a caller that keeps a value must copy it.
        this.matrix.set(((ImageView)object).getImageMatrix());
        return this.matrix;
    }

    @Override
    public final void set(Object object, Object value) {
        ImageView imageView = (ImageView)object;
        imageView.setImageMatrix((Matrix) value);
    }
}

/*
 * Animates between two matrices by blending each of their nine values with MathUtil.blend, and
 * stores the current fraction on the CameraView as it goes. The start, end and result buffers are
 * allocated once and reused, so every call returns the same Matrix instance and the next evaluate
 * overwrites it. Callers must copy the result if they need to keep it.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator<Matrix> {
    public final CameraView cameraView;
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix result;

    public MatrixEvaluator(CameraView cameraView) {
        this.cameraView = cameraView;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.result = new Matrix();
    }

    @Override
    public final Matrix evaluate(float fraction, Matrix startMatrix, Matrix endMatrix) {
        this.cameraView.animationFraction = fraction;
        float[] start = this.startValues;
        startMatrix.getValues(start);
        float[] end = this.endValues;
        endMatrix.getValues(end);
        for (int i = 0; i < 9; i++) {
            float endValue = end[i];
            float startValue = start[i];
            // Writes the blended value back into end, so that array serves as the output buffer
            // for setValues.
            end[i] = MathUtil.blend(endValue, startValue, fraction, startValue);
        }
        Matrix matrix = this.result;
        matrix.setValues(end);
        return matrix;
    }
}

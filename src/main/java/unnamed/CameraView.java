package unnamed;

/**
 * The view whose image matrix a MatrixEvaluator animates: it keeps the fraction of the last
 * evaluated step.
 */
public class CameraView {
    public float animationFraction;
}

package unnamed;

/**
 * The input an ad request step runs on.
 */
public interface StepInput {
}

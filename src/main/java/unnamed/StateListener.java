package unnamed;

/** Told of each state snapshot reached or failure met; returns true once it is done listening. */
public interface StateListener {
    boolean onResult(StateSnapshot snapshot);

    boolean onFailure(Exception exc);
}

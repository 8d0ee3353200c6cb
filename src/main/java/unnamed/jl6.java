package unnamed;

/**
 * A callback that takes one value (JsonCallback takes the JSON object of an ad response).
 */
public interface jl6 {
    void zza(Object obj);
}

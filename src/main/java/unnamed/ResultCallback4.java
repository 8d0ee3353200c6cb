package unnamed;

public interface ResultCallback4 {
    void onResult(rg8 state, r55 source);
}

package unnamed;

/** Gets a response. */
public interface ResponseListener {
    void onResponse(Object response);
}

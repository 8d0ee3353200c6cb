package unnamed;

/** Gets a request's payload, either as a result or as its serialized text. */
public interface PayloadListener {
    void onPayload(RequestResult response);

    void onDataString(String serializedData);
}

package unnamed;

import com.google.gson.JsonElement;

/** Gets what a request delivered: its result, or its text read as JSON (CallbackHolder kind 24). */
public interface WindowInsetsListener {
    void handleResult(PayloadResult result);

    void handleData(JsonElement data);
}

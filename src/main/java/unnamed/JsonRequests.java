package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a sign-in backend call: the request as a JSON body, the answer read as JSON into the type
 * of the given response.
 */
public final class JsonRequests {
    private static final Gson GSON = new Gson();

    private JsonRequests() {
    }

    /**
     * Runs on the queue. A 2xx answer goes to the callback's onSuccess as a new instance of the
     * response's class; any other answer, or a failed connection, goes to onFailure with the
     * backend's error message (error.message of the answer) or the exception's message.
     */
    public static void post(final String url, final Object request, final AuthCallback callback,
                            final AuthResponse response, final RequestQueue queue) {
        queue.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(60000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    byte[] body = GSON.toJson(request).getBytes(StandardCharsets.UTF_8);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                    int code = connection.getResponseCode();
                    boolean ok = code >= 200 && code < 300;
                    String text = read(ok ? connection.getInputStream() : connection.getErrorStream());
                    if (ok) {
                        callback.onSuccess(GSON.fromJson(text, response.getClass()));
                    } else {
                        callback.onFailure(errorMessage(text));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JsonParseException e) {
                callback.onFailure(e.getMessage());
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * The error.message of a JSON error answer; the raw text when it has none.
     */
    private static String errorMessage(String text) {
        try {
            JsonElement root = JsonParser.parseString(text);
            if (root.isJsonObject()) {
                JsonObject error = root.getAsJsonObject().getAsJsonObject("error");
                if (error != null && error.has("message")) {
                    return error.get("message").getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // Not JSON: the raw text is the message.
        }
        return text;
    }
}

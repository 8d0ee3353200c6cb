package unnamed;

import com.google.android.gms.tasks.Task;

/** Hands out App Check tokens: on request, and to listeners whenever the token changes. */
public interface TokenSource {
    Task getToken(boolean forceRefresh);

    void addListener(TokenListener listener);
}

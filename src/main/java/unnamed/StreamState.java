package unnamed;

/** Where a backend stream (StreamClient) stands: not yet open, open, or open and past its health check. */
public enum StreamState {
    Initial,
    Open,
    Healthy
}

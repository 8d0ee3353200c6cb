package unnamed;

/**
 * The traced stages of an ad request's load; a span records which stage it times.
 */
public enum TraceStage {
    GET_CACHE_KEY
}

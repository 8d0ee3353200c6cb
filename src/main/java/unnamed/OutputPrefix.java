package unnamed;

/** How a key's output is prefixed; RAW adds no prefix (what KeysetUtils.hasRawPrefix looks for). */
public enum OutputPrefix {
    RAW
}

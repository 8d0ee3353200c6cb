package unnamed;

/** A converter type; AbstractConverter is its base. */
public interface Converter {}

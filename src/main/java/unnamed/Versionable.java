package unnamed;

/** A record that carries a version (AbstractRecord). */
public interface Versionable {}

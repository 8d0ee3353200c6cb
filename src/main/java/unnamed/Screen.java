package unnamed;

/** A screen record (BaseScreen). */
public interface Screen {}

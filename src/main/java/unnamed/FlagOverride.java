package unnamed;

/** One element of FlagOverrides: it prints itself into the FlagOverrides text. */
public interface FlagOverride {
    void appendTo(StringBuilder sb);
}

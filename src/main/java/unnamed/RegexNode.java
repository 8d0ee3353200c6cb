package unnamed;

/**
 * A parsed regular expression node: its op (an unboxed enum, ordinal plus one), flags, runes,
 * capture index and sub-nodes.
 */
public final class RegexNode {
    public int op;
    public int flags;
    public int[] runes;
    public int cap;
    public RegexNode[] subs;
}

package unnamed;

/**
 * A compiled piece of a regular expression: the index of its first instruction (0 for a piece
 * that never matches) and the patch list of its dangling exits (entry n<<1 is instruction n's out
 * field, (n<<1)|1 its arg field; 0 ends the list).
 */
public final class RegexFragment {
    public int start;
    public int out;
    public final int kind;

    public RegexFragment(int start, int out, int kind) {
        this.start = start;
        this.out = out;
        this.kind = kind;
    }
}

package unnamed;

/**
 * One instruction of a compiled regular expression: its op, the next instruction (out), a second
 * operand (arg: the other branch of a split, a capture slot, an empty-width flag or a fold flag)
 * and, for range ops, the rune ranges as inclusive pairs.
 */
public final class RegexInstruction {
    public int op;
    public int out;
    public int arg;
    public int[] runes;
}

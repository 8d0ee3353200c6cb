package unnamed;

/**
 * A compiled regular expression: its instructions (a RegexInstruction[] of which the first size
 * are used) and the number of capture slots.
 */
public final class RegexProgram {
    public final int kind;
    public Object instructions;
    public int size;
    public int captureCount;

    public RegexProgram(int kind) {
        this.kind = kind;
    }

    private RegexInstruction at(int index) {
        return ((RegexInstruction[]) this.instructions)[index];
    }

    /**
     * Points every exit on the patch list at instruction target.
     */
    public final void patch(int list, int target) {
        while (list != 0) {
            RegexInstruction instruction = at(list >> 1);
            if ((list & 1) == 0) {
                list = instruction.out;
                instruction.out = target;
            } else {
                list = instruction.arg;
                instruction.arg = target;
            }
        }
    }

    /**
     * Joins two patch lists; the exits of the first come first.
     */
    public final int append(int first, int second) {
        if (first == 0) {
            return second;
        }
        if (second == 0) {
            return first;
        }
        int last = first;
        while (true) {
            RegexInstruction instruction = at(last >> 1);
            int next = (last & 1) == 0 ? instruction.out : instruction.arg;
            if (next == 0) {
                break;
            }
            last = next;
        }
        RegexInstruction instruction = at(last >> 1);
        if ((last & 1) == 0) {
            instruction.out = second;
        } else {
            instruction.arg = second;
        }
        return first;
    }
}

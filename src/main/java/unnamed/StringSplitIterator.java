/*
 * Lazily splits a CharSequence into substrings, either at each occurrence of one character (mode
 * 0) or at each regex match (any other mode). hasNext computes the next piece and caches it in
 * next. next hands that piece out and resets the state, so the following hasNext computes a fresh
 * one. index holds where the next search begins, or -1 once the input is used up. limit counts
 * down the pieces still allowed before the remaining input comes back as one final piece.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

public final class StringSplitIterator implements Iterator {
    public int limit;
    public final Object delimiter;
    public final CharSequence input;
    public int state;
    public int index;
    public String next;
    public final int mode;

    /**
     * Starts in state 2 at index 0 with an effectively unlimited piece count. The delimiter must
     * be a SingleCharDelimiter for mode 0 and a PatternMatcherHolder otherwise, or the casts below
     * fail.
     */
    public StringSplitIterator(CharSequence charSequence, Object delimiter, int mode) {
        this.mode = mode;
        this.delimiter = delimiter;
        this.state = 2;
        this.index = 0;
        this.limit = Integer.MAX_VALUE;
        this.input = charSequence;
    }

    // state: 1 = value ready, 2 = not computed yet, 3 = done, 4 = failed
    @Override // java.util.Iterator
    public final boolean hasNext() {
        int state = this.state;
        if (state != 4) {
            int stateIndex = state - 1;
            String nextValue = null;
            if (state == 0) {
                throw null;
            }
            // A ready value (stateIndex 0) returns true and a finished iterator (stateIndex 2)
            // returns false, both without searching.
            if (stateIndex != 0) {
                if (stateIndex != 2) {
                    // Set to 4 before searching, so if anything below throws, the next call raises
                    // IllegalStateException instead of resuming from half-updated fields.
                    this.state = 4;
                    // start stays fixed for this piece; retries inside the loop move only index,
                    // so the piece can grow past an empty delimiter match.
                    int start = this.index;
                    while (true) {
                        int position = this.index;
                        // index -1 means the previous piece already reached the end of input, so
                        // iteration ends here.
                        if (position == -1) {
                            this.state = 3;
                            break;
                        }
                        int mode = this.mode;
                        CharSequence input = this.input;
                        Object delimiter = this.delimiter;
                        // Both branches leave position at the start of the next delimiter, or at
                        // -1 when none remains.
                        search:
                        switch (mode) {
                            case 0: {
                                SingleCharDelimiter charDelimiter = (SingleCharDelimiter) delimiter;
                                int length = input.length();
                                Preconditions.checkPositionIndex(position, length);
                                for (; position < length; position++) {
                                    if (input.charAt(position) == charDelimiter.character) {
                                        break search;
                                    }
                                }
                                position = -1;
                                break;
                            }
                            default: {
                                Matcher matcher = (Matcher) ((PatternMatcherHolder) delimiter).matcher;
                                // find(position) resets the matcher and searches from position, so
                                // the later matcher.end() call refers to this same match.
                                if (matcher.find(position)) {
                                    position = matcher.start();
                                    break;
                                }
                                position = -1;
                                break;
                            }
                        }
                        int nextIndex;
                        // With no delimiter left, the piece runs to the end of input and index -1
                        // stops iteration after it. For example, "a," in mode 0 yields "a" and
                        // then a final empty piece.
                        if (position == -1) {
                            position = input.length();
                            this.index = -1;
                            nextIndex = -1;
                        } else {
                            switch (mode) {
                                case 0:
                                    // A single-character delimiter is skipped by one and a regex
                                    // match is skipped to its end. For example, "a,b" in mode 0
                                    // finds ',' at 1, giving piece "a" and index 2.
                                    nextIndex = position + 1;
                                    break;
                                default:
                                    nextIndex = ((Matcher) ((PatternMatcherHolder) delimiter).matcher).end();
                                    break;
                            }
                            this.index = nextIndex;
                        }
                        // An empty match at start would give an empty piece and no progress, so
                        // the search resumes one character later, or ends if that passes the
                        // input. For example, pattern "x*" on "ab" matches empty at 0 and then
                        // again at 1, giving piece "a".
                        if (nextIndex == start) {
                            nextIndex++;
                            this.index = nextIndex;
                            if (nextIndex > input.length()) {
                                this.index = -1;
                            }
                            continue;
                        }
                        if (start < position) {
                            input.charAt(start);
                        }
                        if (start < position) {
                            input.charAt(position - 1);
                        }
                        // When only one piece is still allowed, it is stretched to the end of
                        // input and iteration stops after it. For example, limit 2 on "a,b,c"
                        // gives "a", then "b,c".
                        int limit = this.limit;
                        if (limit == 1) {
                            position = input.length();
                            this.index = -1;
                            if (position > start) {
                                input.charAt(position - 1);
                            }
                        } else {
                            this.limit = limit - 1;
                        }
                        nextValue = input.subSequence(start, position).toString();
                        break;
                    }
                    this.next = nextValue;
                    // state is 3 only when index was already -1 at the top of the loop, so hasNext
                    // reports false and next stays null.
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        throw new IllegalStateException();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // hasNext computes the piece when needed, so next works without a prior hasNext call and
        // throws only when no pieces remain.
        if (hasNext()) {
            // Back to state 2, so the following hasNext searches for a new piece instead of
            // returning this one again.
            this.state = 2;
            String str = this.next;
            this.next = null;
            return str;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Always throws; pieces cannot be removed through this iterator.
        throw new UnsupportedOperationException();
    }
}

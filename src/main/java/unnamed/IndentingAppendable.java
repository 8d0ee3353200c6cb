/*
 * Passes text through to the delegate while inserting two spaces at the start of each line.
 * atLineStart carries a pending indent between calls. A line break at the end of one append is
 * therefore indented only when the next write arrives, so the output never ends with a loose
 * indent.
 */
package unnamed;

import java.io.IOException;

/** Appendable that prefixes every line written to the delegate with two spaces. */
public final class IndentingAppendable implements Appendable {
  public final Appendable delegate;
  /**
   * True while the next character written begins a line; it starts true so the first output is
   * indented.
   */
  public boolean atLineStart = true;

  public IndentingAppendable(Appendable delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Appendable append(CharSequence sequence, int start, int end) throws IOException {
    boolean endsWithNewline;
    if (sequence == null) {
      sequence = "";
    }

    if (this.atLineStart) {
      this.atLineStart = false;
      this.delegate.append("  ");
    }

    endsWithNewline = false;
    // A trailing newline gets no indent in this call and sets atLineStart instead. A fresh append
    // of "a\nb\n" writes "  a\n  b\n", and the next write adds the indent.
    if (sequence.length() > 0 && sequence.charAt(end - 1) == '\n') {
      endsWithNewline = true;
    }

    this.atLineStart = endsWithNewline;
    for (int i = start; i < end; i++) {
      this.delegate.append(sequence.charAt(i));
      if (sequence.charAt(i) == '\n' && i + 1 < end) {
        this.delegate.append("  ");
      }
    }
    return this;
  }

  @Override
  public final Appendable append(CharSequence sequence) throws IOException {
    if (sequence == null) {
      sequence = "";
    }

    // A null sequence is treated as empty, which writes only a pending indent.
    this.append(sequence, 0, sequence.length());
    return this;
  }

  @Override
  public final Appendable append(char c) throws IOException {
    if (this.atLineStart) {
      this.atLineStart = false;
      this.delegate.append("  ");
    }

    this.atLineStart = c == '\n';
    this.delegate.append(c);
    return this;
  }
}

package unnamed;

/**
 * Text span attributes: start, end and flags, and whether the span is bold and italic.
 */
public final class SpanAttributes {
    public final int start;
    public final int end;
    public final int flags;
    public final boolean bold;
    public final boolean italic;

    public SpanAttributes(int start, int end, int flags, boolean bold, boolean italic) {
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.bold = bold;
        this.italic = italic;
    }
}
